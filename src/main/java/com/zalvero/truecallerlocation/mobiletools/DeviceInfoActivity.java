/*
 * Shows a screen with two tab buttons that swap the fragment in framcontainer between
 * Fragment_Device1 and SystemInfoFragment. onCreate loads the layout, runs the AppUtils setup,
 * wires the buttons and back arrow, and shows Fragment_Device1 before any tap. Each tap swaps the
 * fragment and recolours both buttons so that the tapped one stands out. Back presses from the key
 * or btn_back both go to AppUtils.handleBackPressed.
 */
package com.zalvero.truecallerlocation.mobiletools;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zalvero.callerinfoblock.R;
import com.zalvero.truecallerlocation.Fragment_Device1;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.SystemInfoFragment;
import androidx.fragment.app.FragmentTransaction;

public class DeviceInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Both tab buttons are kept as fields because each click handler restyles the other button as
     * well as its own.
     */
    public Button deviceInfoButton1,deviceInfoButton2;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
        AppUtils.initialize(DeviceInfoActivity.this);
        AppUtils.setupWindow(this);


        deviceInfoButton1 = findViewById(R.id.btn_dinfo1);
        deviceInfoButton2 = findViewById(R.id.btn_dinfo2);

        deviceInfoButton1.setOnClickListener(this);
        deviceInfoButton2.setOnClickListener(this);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Fragment_Device1 is placed in the container at creation, so the first tab's content
        // shows before either button is tapped.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.framcontainer, new Fragment_Device1());
        transaction.commit();


        // These listeners replace the ones set above
        deviceInfoButton1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View view) {
                // The tapped button gets the colorPrimary colour and the other gets the
                // rounded_grey drawable at the end of this handler, so only one tab looks selected
                // at a time.
                deviceInfoButton1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                // replace removes whatever fragment is in framcontainer and adds a new
                // Fragment_Device1, even when that tab is already showing.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.framcontainer, new Fragment_Device1());
                transaction.commit();

                deviceInfoButton2.setBackgroundResource(R.drawable.rounded_grey);
            }
        });


        deviceInfoButton2.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View view) {
                // Mirrors the first button's handler: this button gets colorPrimary,
                // SystemInfoFragment replaces the container's content, and the first button goes
                // back to rounded_grey.
                deviceInfoButton2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.framcontainer, new SystemInfoFragment());
                transaction.commit();

                deviceInfoButton1.setBackgroundResource(R.drawable.rounded_grey);
            }
        });

    }

    /**
     * Chooses the fragment by the clicked view's id, styling the chosen button with img_yellow_bg
     * and the other with img_blue_bg. Any other id matches no case and changes nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dinfo1:
                deviceInfoButton1.setBackgroundResource(R.drawable.img_yellow_bg);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.framcontainer, new Fragment_Device1());
                transaction.commit();
                deviceInfoButton2.setBackgroundResource(R.drawable.img_blue_bg);

                break;

            case R.id.btn_dinfo2:
                deviceInfoButton2.setBackgroundResource(R.drawable.img_yellow_bg);

                FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                transaction1.replace(R.id.framcontainer, new SystemInfoFragment());
                transaction1.commit();
                deviceInfoButton1.setBackgroundResource(R.drawable.img_blue_bg);

                break;
        }
    }

    /**
     * The key and btn_back both end here, so they behave the same and neither uses the default
     * back behaviour.
     */
    @Override
    public void onBackPressed() {
        AppUtils.handleBackPressed(DeviceInfoActivity.this);
    }
}

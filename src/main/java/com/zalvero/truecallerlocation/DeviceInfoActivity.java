/*
 * Shows device details in two tabs: two buttons each swap a different fragment into framcontainer
 * and recolor both buttons so the selected one stands out. The first fragment is shown on
 * creation. Both the system back key and the on-screen back button go through
 * AppUtils.handleBackPressed.
 */
package com.zalvero.truecallerlocation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zalvero.callerinfoblock.R;

import unnamed.SystemInfoFragment;
import unnamed.BaseActivity;
import androidx.fragment.app.FragmentTransaction;
import unnamed.AppUtils;

public class DeviceInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Kept as fields because each click handler recolors the button it was not called for.
     */
    public Button btnDeviceInfo1;
    public Button btnDeviceInfo2;


    @Override
    public void onBackPressed() {
        AppUtils.handleBackPressed(this);
    }

    @Override
    public void onClick(View view) {
        // The tapped button gets img_yellow_bg and the other gets img_blue_bg around the fragment
        // swap; any other id returns without change.
        switch (view.getId()) {
            case R.id.btn_dinfo1:

                this.btnDeviceInfo1.setBackgroundResource(R.drawable.img_yellow_bg);
                FragmentTransaction firstTransaction = getSupportFragmentManager().beginTransaction();
                Fragment_Device1 device1 = new Fragment_Device1();
                // replace drops the fragment now in framcontainer so only one tab's content shows
                // at a time; no back stack entry is added for the switch.
                firstTransaction.replace(R.id.framcontainer, device1);
                firstTransaction.commit();
                this.btnDeviceInfo2.setBackgroundResource(R.drawable.img_blue_bg);
                return;
            case R.id.btn_dinfo2:
                this.btnDeviceInfo2.setBackgroundResource(R.drawable.img_yellow_bg);
                FragmentTransaction secondTransaction = getSupportFragmentManager().beginTransaction();
                SystemInfoFragment device2 = new SystemInfoFragment();
                secondTransaction.replace(R.id.framcontainer, device2);
                secondTransaction.commit();
                this.btnDeviceInfo1.setBackgroundResource(R.drawable.img_blue_bg);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_device_info);
        AppUtils.initialize(this);
        // setupWindow runs here on top of initialize, which BankingServiceActivity does not call.
        AppUtils.setupWindow(this);
        this.btnDeviceInfo1 = (Button) findViewById(R.id.btn_dinfo1);
        this.btnDeviceInfo2 = (Button) findViewById(R.id.btn_dinfo2);
        this.btnDeviceInfo1.setOnClickListener(this);
        this.btnDeviceInfo2.setOnClickListener(this);
        // The on-screen back button reuses onBackPressed, so both paths behave the same.
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeviceInfoActivity.this.onBackPressed();
            }
        });
        // The first tab is placed on every onCreate, including recreation after a configuration
        // change, which replaces any fragment the manager restored.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment_Device1 device1 = new Fragment_Device1();
        transaction.replace(R.id.framcontainer, device1);
        transaction.commit();
        this.btnDeviceInfo1.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"ResourceAsColor"})
            public void onClick(View view) {
                // Here the selected button gets the flat colorPrimary color and the other gets the
                // rounded_grey drawable.
                DeviceInfoActivity.this.btnDeviceInfo1.setBackgroundColor(DeviceInfoActivity.this.getResources().getColor(R.color.colorPrimary));
                FragmentTransaction transaction = DeviceInfoActivity.this.getSupportFragmentManager().beginTransaction();
                Fragment_Device1 device1 = new Fragment_Device1();
                transaction.replace(R.id.framcontainer, device1);
                transaction.commit();
                DeviceInfoActivity.this.btnDeviceInfo2.setBackgroundResource(R.drawable.rounded_grey);
            }
        });
        this.btnDeviceInfo2.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"ResourceAsColor"})
            public void onClick(View view) {
                // Mirrors the first listener with the roles of the two buttons swapped and shows
                // SystemInfoFragment.
                DeviceInfoActivity.this.btnDeviceInfo2.setBackgroundColor(DeviceInfoActivity.this.getResources().getColor(R.color.colorPrimary));
                FragmentTransaction transaction = DeviceInfoActivity.this.getSupportFragmentManager().beginTransaction();
                SystemInfoFragment device2 = new SystemInfoFragment();
                transaction.replace(R.id.framcontainer, device2);
                transaction.commit();
                DeviceInfoActivity.this.btnDeviceInfo1.setBackgroundResource(R.drawable.rounded_grey);
            }
        });
    }
}

/*
 * Hosts Fragment_Device1 alone in framcontainer, placed once during onCreate. It shares the
 * activity_device_info1 layout with DeviceInfoActivity1, which differs only in the fragment it
 * shows. The btn_back arrow and the back key both route to AppUtils.handleBackPressed.
 */
package com.zalvero.truecallerlocation.newmodule;

import android.os.Bundle;
import android.view.View;

import com.zalvero.callerinfoblock.R;
import com.zalvero.truecallerlocation.Fragment_Device1;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shows only Fragment_Device1 using the activity_device_info1 layout.
 */
public class DeviceInfoActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info1);
        AppUtils.initialize(DeviceInfoActivity.this);
        AppUtils.setupWindow(this);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // This is the only fragment transaction; the content never changes while the activity
        // lives.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.framcontainer, new Fragment_Device1());
        transaction.commit();

    }

    /**
     * Empty body required by the implemented View.OnClickListener.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Back handling is left to AppUtils rather than the default.
     */
    @Override
    public void onBackPressed() {
        AppUtils.handleBackPressed(DeviceInfoActivity.this);
    }
}

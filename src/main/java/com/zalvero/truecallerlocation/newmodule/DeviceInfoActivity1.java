/*
 * Shows only SystemInfoFragment in framcontainer of the activity_device_info1 layout, added once
 * in onCreate. Both the back arrow and the back key hand control to AppUtils.handleBackPressed.
 */
package com.zalvero.truecallerlocation.newmodule;

import android.os.Bundle;
import android.view.View;

import com.zalvero.callerinfoblock.R;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.SystemInfoFragment;
import androidx.fragment.app.FragmentTransaction;

public class DeviceInfoActivity1 extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info1);
        AppUtils.initialize(DeviceInfoActivity1.this);
        AppUtils.setupWindow(this);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // replace fills the container with the single fragment this screen shows; nothing swaps it
        // later.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.framcontainer, new SystemInfoFragment());
        transaction.commit();

    }

    /**
     * Empty body required by the View.OnClickListener declaration.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Back is passed to AppUtils instead of the default.
     */
    @Override
    public void onBackPressed() {
        AppUtils.handleBackPressed(DeviceInfoActivity1.this);
    }
}

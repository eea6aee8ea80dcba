package com.zalvero.truecallerlocation.newmodule;

import android.os.Bundle;
import android.view.View;

import com.zalvero.callerinfoblock.R;
import com.zalvero.truecallerlocation.Fragment_Device1;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.v5;

/**
 * Shows only Fragment_Device1 using the activity_device_info1 layout. It calls
 * AppUtils.setupScreen rather than setupToolScreen.
 */
public class DeviceInfoActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info1);
        AppUtils.initialize(DeviceInfoActivity.this);
        AppUtils.setupScreen(this);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The container is filled once at creation. onClick stays empty because nothing registers
        // this activity as a click listener.
        v5 transaction =  c().a();
        transaction.b(R.id.framcontainer, new Fragment_Device1());
        transaction.a();

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        AppUtils.handleBackPressed(DeviceInfoActivity.this);
    }
}

/*
 * Serves as a menu of three image tiles in the activity_setting layout, opening the recharge
 * detail, USSD code selection and SIM info screens. onCreate starts a native ad load into
 * MainContainer and an adaptive banner into FLAdaptiveBanner before wiring the tiles. The back
 * arrow and the back key both reach AppUtils.handleBackPressed.
 */
package com.zalvero.truecallerlocation.newmodule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalvero.callerinfoblock.R;
import com.zalvero.truecallerlocation.SimInfoActivity;
import com.zalvero.truecallerlocation.newmodule.ussd.SelectUSSDCodeActivity;
import com.zalvero.truecallerlocation.recharge.RechargeDetailActivity;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.NativeAdHelper;

public class RechargePlaneActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Three tiles, the ad container, the square image handed to the ad helper, and the back arrow,
     * all set in onCreate.
     */
    public ImageView imgRechargeDetail,imgUssd,imgSimInfo;
    public FrameLayout mainContainer;
    public ImageView imgSquare,btnBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        AppUtils.initialize(RechargePlaneActivity.this);
        AppUtils.setupWindow(this);

        imgSquare  = findViewById(R.id.img_square);
        mainContainer  = findViewById(R.id.MainContainer);
        FrameLayout FLAdaptiveBanner = findViewById(R.id.FLAdaptiveBanner);
        btnBack  = findViewById(R.id.btn_back);

        NativeAdHelper.loadNativeAdHidingIcon(this, mainContainer, imgSquare);
        NativeAdHelper.loadAdaptiveBanner(this, FLAdaptiveBanner);

        // These reuse the ids img_device_info, img_audio_manger and img_system_info for the
        // recharge, USSD and SIM tiles. onClick switches on the same ids, so renaming them in the
        // layout means changing both places.
        imgRechargeDetail = findViewById(R.id.img_device_info);
        imgUssd = findViewById(R.id.img_audio_manger);
        imgSimInfo = findViewById(R.id.img_system_info);

        imgRechargeDetail.setOnClickListener(this);
        imgUssd.setOnClickListener(this);
        imgSimInfo.setOnClickListener(this);

        btnBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Each tile id starts its own screen, and btn_back routes to onBackPressed. An unknown id
        // does nothing.
        switch (v.getId()) {

            case R.id.img_device_info:
                startActivity(new Intent(RechargePlaneActivity.this, RechargeDetailActivity.class));
                break;

            case R.id.img_audio_manger:
                startActivity(new Intent(RechargePlaneActivity.this, SelectUSSDCodeActivity.class));

                break;

            case R.id.img_system_info:
                startActivity(new Intent(RechargePlaneActivity.this,SimInfoActivity.class));

                break;

            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Back from the key and from btn_back (through onClick) both end in
     * AppUtils.handleBackPressed.
     */
    @Override
    public void onBackPressed() {
        AppUtils.handleBackPressed(RechargePlaneActivity.this);
    }

    /**
     * Empty override; pointer-capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}

/*
 * Shows a second menu screen with three image buttons leading to the STD code screen, the user
 * search screen and the ISD code screen, plus a back button. onCreate has DatabaseHelper copy the
 * bundled database, loads two ads and a banner through FbBannerLoader, and registers this activity
 * as click listener for the four views.
 */
package com.zalvero.truecallerlocation.codes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalvero.callerinfoblock.R;
import com.zalvero.truecallerlocation.SearchUserActivity;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.FbBannerLoader;
import unnamed.NativeAdHelper;

public class MobileTrakerActivity extends BaseActivity implements View.OnClickListener {

    public ImageView deviceInfoImageView;
    public ImageView audioMangerImageView;
    public ImageView systemImageView;

    public FrameLayout fl_adplaceholder;
    public ImageView btnback;

    /**
     * Delegates to AppUtils.handleBackPressed; the on-screen back button goes through here too.
     */
    public void onBackPressed() {
        AppUtils.handleBackPressed(this);
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mobile_traker);
        AppUtils.initialize(this);
        AppUtils.setupWindow(this);
        // createDatabase recopies the asset on every call and throws an Error if that fails, which
        // ends onCreate early.
        DatabaseHelper mydbHelper = new DatabaseHelper(this);
        mydbHelper.createDatabase();
        fl_adplaceholder = findViewById(R.id.MainContainer);
        FrameLayout fl_AdaptiveBanner = findViewById(R.id.FLFBBanner);
        btnback = findViewById(R.id.btn_back);
        NativeAdHelper.loadTemplateAd(this, fl_adplaceholder);
        NativeAdHelper.loadNativeBannerAd(this, fl_AdaptiveBanner);

        deviceInfoImageView = (ImageView) findViewById(R.id.img_device_info);
        audioMangerImageView = (ImageView) findViewById(R.id.img_audio_manger);
        systemImageView = (ImageView) findViewById(R.id.img_system_info);

        deviceInfoImageView.setOnClickListener(this);
        audioMangerImageView.setOnClickListener(this);
        systemImageView.setOnClickListener(this);
        btnback.setOnClickListener(this);

        new FbBannerLoader(MobileTrakerActivity.this).load();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_audio_manger:
                startActivity(new Intent(this, StdCodeActivity.class));
                break;

            case R.id.img_device_info:
                // Started through AppUtils.openActivity with the string "false" rather than with a
                // plain Intent.
                AppUtils.openActivity(this, SearchUserActivity.class, "false");
                break;
            case R.id.img_system_info:
                startActivity(new Intent(this, IsdCodeActivity.class));
                break;

            case R.id.btn_back:
                onBackPressed();
                break;

            default:
                break;
        }

    }

    /**
     * Left empty; nothing here reacts to pointer capture.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}

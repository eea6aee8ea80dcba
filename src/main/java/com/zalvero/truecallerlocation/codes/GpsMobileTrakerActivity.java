/*
 * Shows a menu screen whose three image buttons each start another activity, plus a back button.
 * onCreate first has DatabaseHelper copy the bundled database, then loads two ads and registers
 * the activity as click listener for all four views. onClick picks the target by view id.
 */
package com.zalvero.truecallerlocation.codes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalvero.callerinfoblock.R;
import com.zalvero.truecallerlocation.LocationDetailActivity;
import com.zalvero.truecallerlocation.newmodule.MapMainActivity;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.NativeAdHelper;

public class GpsMobileTrakerActivity extends BaseActivity implements View.OnClickListener {

    public ImageView deviceInfoImageView;
    public ImageView audioMangerImageView;
    public ImageView systemImageView;
    public ImageView square_img;
    public FrameLayout fl_adplaceholder;
    public ImageView btnback;

    /**
     * Routed to AppUtils.handleBackPressed; the on-screen back button calls this method, so both
     * back paths behave the same.
     */
    public void onBackPressed() {
        AppUtils.handleBackPressed(this);
    }


    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gps_mobile_traker);
        AppUtils.initialize(this);
        DatabaseHelper mydbHelper = new DatabaseHelper(this);
        // createDatabase throws an Error if the asset cannot be copied, which ends onCreate before
        // views are looked up or listeners set.
        mydbHelper.createDatabase();
        square_img = findViewById(R.id.img_square);
        fl_adplaceholder = findViewById(R.id.MainContainer);
        FrameLayout fl_AdaptiveBanner = findViewById(R.id.FL_AdaptiveBanner);
        btnback = findViewById(R.id.btn_back);
        // The native ad goes into MainContainer and is given img_square; the template ad goes into
        // FL_AdaptiveBanner.
        NativeAdHelper.loadNativeAdHidingIcon(this, fl_adplaceholder, square_img);
        NativeAdHelper.loadTemplateAd(this, fl_AdaptiveBanner);

        deviceInfoImageView = (ImageView) findViewById(R.id.img_device_info);
        audioMangerImageView = (ImageView) findViewById(R.id.img_audio_manger);
        systemImageView = (ImageView) findViewById(R.id.img_system_info);

        deviceInfoImageView.setOnClickListener(this);
        audioMangerImageView.setOnClickListener(this);
        systemImageView.setOnClickListener(this);
        btnback.setOnClickListener(this);

    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_audio_manger:
                startActivity(new Intent(this, LocationDetailActivity.class));
                return;
            case R.id.img_device_info:
                startActivity(new Intent(this, MobileTrakerActivity.class));
                return;
            case R.id.img_system_info:
                startActivity(new Intent(this, MapMainActivity.class));
                return;
            case R.id.btn_back:
                this.onBackPressed();
                return;

            // Clicks from any other view are ignored.
            default:
                return;
        }
    }

    /**
     * Empty override; nothing on this screen reacts to pointer capture changes.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}

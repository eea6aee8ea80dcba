/*
 * Serves as a menu screen. onCreate inflates the layout, loads a native ad into mainContainer and
 * registers this activity as the one click listener for six tiles and a back button. onClick then
 * dispatches on the view id, starting each target either with a plain Intent or through
 * AppUtils.openActivity. The back button and system back both end in AppUtils.handleBackPressed.
 */
package com.zalvero.truecallerlocation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalvero.callerinfoblock.R;
import com.zalvero.truecallerlocation.codes.GpsMobileTrakerActivity;
import com.zalvero.truecallerlocation.mobiletools.MobileToolsActivity;
import com.zalvero.truecallerlocation.newmodule.MapMainActivity;
import com.zalvero.truecallerlocation.newmodule.RechargePlaneActivity;

import unnamed.BaseActivity;
import unnamed.AppUtils;
import unnamed.NativeAdHelper;

public class LocationTrackerActivity extends BaseActivity implements View.OnClickListener {


    /**
     * All seven are bound in onCreate before their listeners are set, and onClick tells them apart
     * only by view id.
     */
    public ImageView imgRecharge, imgLocInfo, imgBankService, imgMobileTools, imgArndPlace, imgSearchUser, btnBack;
    public FrameLayout mainContainer;


    @Override
    public void onBackPressed() {
        AppUtils.handleBackPressed(LocationTrackerActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_tracker);
        AppUtils.initialize(LocationTrackerActivity.this);
        AppUtils.setupWindow(LocationTrackerActivity.this);
        mainContainer =  findViewById(R.id.MainContainer);
        btnBack =  findViewById(R.id.btn_back);
        NativeAdHelper.loadNativeAd(this, mainContainer);
        imgRecharge =  findViewById(R.id.img_Recharge);
        imgLocInfo =  findViewById(R.id.img_loc_info);
        imgBankService =  findViewById(R.id.img_bank_service);
        imgMobileTools =  findViewById(R.id.img_mobile_tools);
        imgArndPlace =  findViewById(R.id.img_arnd_place);
        imgSearchUser =  findViewById(R.id.img_search_user);
        imgRecharge.setOnClickListener(this);
        imgLocInfo.setOnClickListener(this);
        imgBankService.setOnClickListener(this);
        imgMobileTools.setOnClickListener(this);
        imgArndPlace.setOnClickListener(this);
        imgSearchUser.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    /**
     * Ids not listed match no case and do nothing. The branches that call startActivity directly
     * leave this activity on the back stack, since none calls finish.
     */
    @Override
    public void onClick(View v) {
        Handler handler = new Handler();

        switch (v.getId()) {
            case R.id.btn_back:
                // Goes through onBackPressed so the on-screen button and the system back key
                // behave the same.
                onBackPressed();
                break;
            case R.id.img_Recharge:
                Intent rechargeInt = new Intent(LocationTrackerActivity.this, RechargePlaneActivity.class);
                startActivity(rechargeInt);
                break;
            case R.id.img_search_user:
                // openActivity takes a third argument, passed as "false" for each of the three
                // screens it opens here. The other three screens are started with plain Intents
                // that carry no extras.
                AppUtils.openActivity(LocationTrackerActivity.this, GpsMobileTrakerActivity.class, "false");
                break;
            case R.id.img_loc_info:
                AppUtils.openActivity(LocationTrackerActivity.this, LocationDetailActivity.class, "false");
                break;

            case R.id.img_arnd_place:
                Intent in = new Intent(LocationTrackerActivity.this, MapMainActivity.class);
                startActivity(in);
                break;

            case R.id.img_bank_service:
                AppUtils.openActivity(LocationTrackerActivity.this, BankingServiceActivity.class, "false");
                break;

            case R.id.img_mobile_tools:
                Intent toolsIntent = new Intent(LocationTrackerActivity.this, MobileToolsActivity.class);
                startActivity(toolsIntent);
                break;

        }
    }

}

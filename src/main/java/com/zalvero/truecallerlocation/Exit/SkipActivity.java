/*
 * Shows the app grid when any AppDataStore list has entries; otherwise it goes straight to
 * DashboardActivity and finishes. The skip label also leads to DashboardActivity.
 */
package com.zalvero.truecallerlocation.Exit;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.zalvero.callerinfoblock.R;
import com.zalvero.truecallerlocation.DashboardActivity;

import unnamed.AppDataStore;
import unnamed.AppUtils;
import unnamed.BaseActivity;

public class SkipActivity extends BaseActivity {

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);

        try {
            final LinearLayout LL_Root_NativeAds = findViewById(R.id.LL_NativeAds);

            AppUtils.initialize(this);


            // The grid is skipped only when all three lists are empty; a single entry in any one
            // list is enough to show it.
            if (!(AppDataStore.crossPlatformList.size() == 0 && AppDataStore.allHotLinkList.size() == 0 && AppDataStore.accountWiseList.size() == 0)) {

                Skip02DesignView skip02DesignView = new Skip02DesignView();
                LL_Root_NativeAds.addView(skip02DesignView.createView(this));

                skip02DesignView.setSkipListener(new Skip02DesignView.SkipClickListener() {
                    @Override
                    public void onSkip() {
                        AppUtils.openActivity(SkipActivity.this, DashboardActivity.class, "True");
                    }
                });

            } else {
                Log.e("TAG", "onCreate: ");
                startActivity(new Intent(this, DashboardActivity.class));
                finish();
            }

        } catch (Exception err) {
            // Any exception is only logged, leaving the activity showing its layout without the
            // grid.
            Log.e("skip", "onCreate:error " + err.getMessage());
        }
    }

    /**
     * Back finishes this activity together with every activity below it in the same task, rather
     * than returning to the previous screen.
     */
    @Override
    public void onBackPressed() {

        finishAffinity();
    }

}

package com.zalvero.truecallerlocation.Exit;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.zalvero.callerinfoblock.R;

import unnamed.AppDataStore;
import unnamed.AppUtils;
import unnamed.BaseActivity;

/**
 * Last screen before the app closes, opened by the dashboard's exit Yes and its More tile. It shows
 * the promoted-app grid; its skip text closes the app, and with no promoted apps the app closes at
 * once.
 */
public class BeforeExitActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before_exit);

        try {
            final LinearLayout LL_Root_NativeAds = findViewById(R.id.LL_NativeAds);

            AppUtils.initialize(this);

            if (!(AppDataStore.crossPlatformList.size() == 0 && AppDataStore.allHotLinkList.size() == 0 && AppDataStore.accountWiseList.size() == 0)) {

                Skip02DesignView skip02DesignView = new Skip02DesignView();
                LL_Root_NativeAds.addView(skip02DesignView.createView(this));

                skip02DesignView.setSkipListener(new Skip02DesignView.SkipClickListener() {
                    @Override
                    public void onSkip() {
                        finishAffinity();
                    }
                });

            } else {
                finishAffinity();
            }

        } catch (Exception err) {
            Log.e("beforeExit", "onCreate:error " + err.getMessage());
        }
    }
}

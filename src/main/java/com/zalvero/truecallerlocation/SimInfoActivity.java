/*
 * Shows SIM details by placing a SimInfoFragment in the fl area, after inflating the layout,
 * hiding the status bar and loading a native banner into MainContainer.
 */
package com.zalvero.truecallerlocation;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.zalvero.callerinfoblock.R;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.NativeAdHelper;
import unnamed.SimInfoFragment;
import androidx.fragment.app.FragmentTransaction;

public class SimInfoActivity extends BaseActivity {

    public FrameLayout mainContainer;

    /**
     * The exit dialog is shown here, so the back key never finishes this screen directly.
     */
    @Override
    public void onBackPressed() {

        AppUtils.showExitDialog(SimInfoActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_info);
        AppUtils.setupWindow(SimInfoActivity.this);
        AppUtils.hideStatusBar(SimInfoActivity.this);
        mainContainer = findViewById(R.id.MainContainer);

        NativeAdHelper.loadNativeBannerAd(SimInfoActivity.this, mainContainer);
        FrameLayout fl=(FrameLayout)findViewById(R.id.fl);

        // No back stack entry is added, so back does not remove the fragment and goes straight to
        // the exit dialog.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.fl,  new SimInfoFragment());

        transaction.commit();


    }


}

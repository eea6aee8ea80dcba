/*
 * Hosts a user-search screen inside a single activity. It inflates the layout, loads an adaptive
 * banner into MainContainer and a native banner into MainContainer1, and fills the fl area with a
 * SearchUserFragment. Both the system back key and the on-screen back button end in the same exit
 * dialog.
 */
package com.zalvero.truecallerlocation;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.zalvero.callerinfoblock.R;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.NativeAdHelper;
import unnamed.SearchUserFragment;
import androidx.fragment.app.FragmentTransaction;

public class SearchUserActivity extends BaseActivity {

    public FrameLayout mainContainer,secondContainer;
    @Override
    public void onBackPressed() {

        AppUtils.showExitDialog(SearchUserActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);
        AppUtils.setupWindow(SearchUserActivity.this);
        mainContainer = findViewById(R.id.MainContainer);

        secondContainer = findViewById(R.id.MainContainer1);

        NativeAdHelper.loadAdaptiveBanner(SearchUserActivity.this, mainContainer);

        NativeAdHelper.loadNativeBannerAd(SearchUserActivity.this, secondContainer);
        // The button goes through onBackPressed so it shows the exit dialog instead of finishing
        // the activity.
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SearchUserActivity.this.onBackPressed();

            }
        });

        // Because replace runs on every onCreate, any fragment the fragment manager restored into
        // fl after recreation is swapped for a fresh instance.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.fl,  new SearchUserFragment());

        transaction.commit();


    }


}

/*
 * Hosts a single BankingServiceFragment in the fl container and passes back presses to
 * AppUtils.handleBackPressed.
 */
package com.zalvero.truecallerlocation;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.zalvero.callerinfoblock.R;

import unnamed.BankingServiceFragment;
import unnamed.BaseActivity;
import androidx.fragment.app.FragmentTransaction;
import unnamed.AppUtils;

public class BankingServiceActivity extends BaseActivity {
    @Override
    public void onBackPressed() {
        AppUtils.handleBackPressed(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_banking_service);
        AppUtils.initialize(this);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        BankingServiceFragment fragment = new BankingServiceFragment();
        // replace swaps out any fragment already in fl, so recreation after a configuration change
        // leaves one fragment rather than two.
        transaction.replace(R.id.fl, fragment);
        transaction.commit();
    }
}

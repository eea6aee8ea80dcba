/*
 * Shows a splash screen, starts MoreAppDownloadService, and after a 4-second delay loads a
 * full-screen interstitial ad. When the ad loads, a 3-second timer starts just before show() and
 * onAdOpened cancels it, so onFinish reapplies the window setup only if the ad has not opened in
 * time. Closing the ad or failing to load it both lead to SkipActivity and finish the splash. Back
 * exits the whole task.
 */
package com.zalvero.truecallerlocation;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zalvero.callerinfoblock.R;
import com.zalvero.truecallerlocation.Exit.MoreAppDownloadService;
import com.zalvero.truecallerlocation.Exit.SkipActivity;

import unnamed.AppUtils;
import unnamed.BaseActivity;

public class SplashActivity extends BaseActivity {


    /**
     * Static, so each load replaces any earlier ad, and the loaded callback shows the latest one.
     */
    public static InterstitialAd interstitialAd;
    public CountDownTimer skipTimer;

    public void startCountDown() {
        // 3000 ms in total, with a tick about every 1000 ms that logs the time left.
        skipTimer = new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
                Log.e("Staps", " -> " + millisUntilFinished);
            }

            public void onFinish() {
                AppUtils.setupWindow(SplashActivity.this);
            }
        }.start();
    }

    /**
     * Starting the next screen and finishing together keeps back on SkipActivity from returning to
     * the splash. If either call throws, it is only logged and the splash stays open.
     */
    public void openSkipActivity() {

        try {
            Intent intent = new Intent(this, SkipActivity.class);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AppUtils.setupWindow(SplashActivity.this);
        startService(new Intent(this, MoreAppDownloadService.class));

        // Handler() uses the main looper, because onCreate runs on the main thread. Once back has
        // finished the splash, the ad and the next screen are not loaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing())
                    loadInterstitialAd();

            }
        }, 4000);

    }

    public final void loadInterstitialAd() {
        try {
            Log.e("Staps", " -> 1");
            // Each call builds a new ad bound to this activity and overwrites the static field.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(AppUtils.interstitialAdUnitId);


        } catch (NullPointerException nPE) {
            nPE.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        // The device id from AppUtils is registered as a test device on every request.
        builder.addTestDevice(AppUtils.testDeviceId);
        AdRequest interstitialRequest = builder.build();


        // The listener is attached right after loadAd is called. The callbacks below depend on the
        // load result arriving later, on the callback path.
        try {
            interstitialAd.loadAd(interstitialRequest);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    openSkipActivity();

                }

                @Override
                public void c() {
                    super.c();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("Staps", " -> 2");
                    // The timer runs from just before show(). If onAdOpened does not follow within
                    // 3 seconds, onFinish reapplies the window setup.
                    startCountDown();

                    interstitialAd.show();

                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();

                    // skipTimer is set only in onAdLoaded. If it were still null here, the
                    // exception is logged and ignored.
                    try {
                        skipTimer.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // A failed load takes the same exit as closing the ad, so the user is not left
                    // on the splash.
                    Log.e("TAG", "CALL-> 10");
                    openSkipActivity();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and every activity below it in the task, so back
        // leaves the app from the splash.
        finishAffinity();
    }
}

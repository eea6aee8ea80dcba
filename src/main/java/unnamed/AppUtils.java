/*
 * Holds one interstitial at a time in static state: initialize replaces it and starts loading,
 * onAdLoaded marks it ready, and showInterstitialThen either shows it and parks a Runnable for
 * onAdClosed or runs the Runnable at once. openActivity and handleBackPressed build on this, so
 * navigation waits for a shown ad to close. Screens call initialize in onCreate, so the ad in play
 * is the one of the latest screen. The exit dialog and the window helpers don't touch the ad
 * state.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zalvero.callerinfoblock.R;

/**
 * Shared screen helpers: window setup, the interstitial shown between screens, the exit dialog and
 * the ad unit ids.
 */
public class AppUtils {

    /**
     * initialize reads interstitialAdUnitId and testDeviceId each time it builds an ad and a
     * request, so a change applies from the next call.
     */
    public static String interstitialAdUnitId = "interstitial-unit-id";
    public static String testDeviceId = "test-device-id";
    public static String nativeAdUnitId = "native-unit-id";
    public static String nativeBannerUnitId = "native-banner-unit-id";
    public static String adLoaderUnitId = "ad-loader-unit-id";
    public static String bannerUnitId = "banner-unit-id";

    /** The interstitial of the latest initialize, and whether it has loaded and is not shown yet. */
    public static InterstitialAd interstitialAd;
    public static boolean interstitialLoaded;
    /** What to do once the shown interstitial closes. */
    public static Runnable afterInterstitial;

    /**
     * Until the new ad loads, interstitialLoaded stays false and navigation runs without an ad.
     */
    public static void initialize(Context context) {
        final InterstitialAd interstitial = new InterstitialAd(context);
        interstitialAd = interstitial;
        // Reset so that an ad the previous screen loaded is not shown through the new, unloaded
        // one.
        interstitialLoaded = false;
        interstitial.setAdUnitId(interstitialAdUnitId);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // An ad replaced by a later initialize is not the one shown.
                if (interstitial == interstitialAd) {
                    interstitialLoaded = true;
                }
            }

            @Override
            public void onAdClosed() {
                // Cleared before running, so a Runnable that shows another interstitial can set a
                // new afterInterstitial without it being wiped afterwards.
                Runnable next = afterInterstitial;
                afterInterstitial = null;
                if (next != null) {
                    next.run();
                }
            }
        });
        AdRequest.Builder builder = new AdRequest.Builder();
        // Requests from this test device id get test ads.
        builder.addTestDevice(testDeviceId);
        interstitial.loadAd(builder.build());
    }

    /** Shows the loaded interstitial and runs next when it closes, or runs next at once. */
    public static void showInterstitialThen(Runnable next) {
        // Example: a back press before the ad loads finishes the screen at once; after it loads,
        // the ad shows first and finish runs in onAdClosed.
        if (!interstitialLoaded) {
            next.run();
            return;
        }
        // Cleared before show, so a second call while the ad is up runs its Runnable at once
        // instead of showing the same ad again.
        interstitialLoaded = false;
        afterInterstitial = next;
        interstitialAd.show();
    }

    /** A flag of "true", in any letter case, also finishes the calling activity. */
    public static void openActivity(final Activity activity, final Class<?> cls, final String flag) {
        showInterstitialThen(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(new Intent(activity, cls));
                // Calling equalsIgnoreCase on the literal also copes with a null flag, which keeps
                // the activity open.
                if ("true".equalsIgnoreCase(flag)) {
                    activity.finish();
                }
            }
        });
    }

    public static void handleBackPressed(final Activity activity) {
        showInterstitialThen(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    public static void showExitDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_exit);
        // Not cancelable, so back presses and outside taps leave it open; only the two buttons
        // close it.
        dialog.setCancelable(false);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        NativeAdHelper.showCachedAd(activity, (FrameLayout) dialog.findViewById(R.id.MainContainer));

        Button yesButton = (Button) dialog.findViewById(R.id.btnYes);
        Button noButton = (Button) dialog.findViewById(R.id.btnNo);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Yes finishes the calling activity directly, without the interstitial that
                // handleBackPressed would show.
                activity.finish();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static void setupWindow(Activity activity) {
        Window window = activity.getWindow();
        // setStatusBarColor has an effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, which
        // is why the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }

    public static void hideStatusBar(Activity activity) {
        // Passing the same value as flag and mask turns FLAG_FULLSCREEN on and leaves the other
        // window flags as they are.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}

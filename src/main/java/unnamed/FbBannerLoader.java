/*
 * Requests one Facebook Audience Network banner, 50dp high, and puts it into the activity's
 * FLFBBanner frame only once it has loaded. Until then, or if loading fails, the frame keeps
 * whatever it already held. load() looks the frame up by id, so it has to run after the activity's
 * content view is set.
 */
package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.zalvero.callerinfoblock.R;

/**
 * Loads a Facebook banner and puts it into the activity's FLFBBanner once it loads.
 */
public class FbBannerLoader {

    public static String placementId = "fb_banner_placement";

    public Activity activity;

    public FbBannerLoader(Activity activity) {
        this.activity = activity;
    }

    public void load() {
        final FrameLayout container = activity.findViewById(R.id.FLFBBanner);
        final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, placementId, AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Clearing the frame first stops repeated loads from stacking several banners in
                // it.
                container.removeAllViews();
                container.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        adView.loadAd();
    }
}

/*
 * Fills a ViewGroup with native or banner ads from the Facebook Audience Network SDK or AdMob.
 * Each load method first replaces the container's children with an interim view built by
 * FallbackAdInflater or NativeAdInflater, then starts an asynchronous request whose success
 * callback clears the container and adds the ad; when a request fails, the interim view stays.
 * preloadNativeAd and showCachedAd share the static adState, nativeAd and loadedAd, so the preload
 * has to run before showCachedAd can show a real ad. Every method catches and prints exceptions
 * instead of throwing them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdRequest;
import com.zalvero.callerinfoblock.R;
import com.zalvero.truecallerlocation.AdsWithAdmobNative.TemplateView;

public class NativeAdHelper {

    // 0 = loading, 1 = Facebook ad ready, 2 = AdMob ad ready, 3 = both failed
    public static int adState = -1;
    /**
     * Facebook ad created by preloadNativeAd and rendered by showCachedAd when adState is 1; the
     * local nativeAd variables inside the load methods shadow this field and never change it.
     */
    public static com.facebook.ads.NativeAd nativeAd;
    /**
     * AdMob ad stored by the preload's fallback path and shown by showCachedAd when adState is 2;
     * nothing here clears it.
     */
    public static AdmobNativeAd loadedAd;
    /**
     * Writes adState and returns the same value. The initial -1 means preloadNativeAd has not been
     * called, because the preload sets 0 before doing anything else.
     */
    public static int setAdState(int state) {
        adState = state;
        return state;
    }

    /**
     * Shows a Facebook native ad in the HEIGHT_300 layout. The interim view goes in at once so the
     * container is not empty while the request runs; onAdLoaded later swaps it for the rendered
     * ad.
     */
    public static void loadNativeAd(final Context context, final ViewGroup container) {

        try{

            // Interim view choice: only when all three AppDataStore lists are empty is the
            // FallbackAdInflater view used; for example, sizes 0, 0 and 2 give the
            // NativeAdInflater view.
            if(AppDataStore.crossPlatformList.size() == 0 && AppDataStore.allHotLinkList.size() == 0 &&  AppDataStore.accountWiseList.size() == 0){

                container.removeAllViews();
                container.addView(new FallbackAdInflater().createLargeView(context));

            }
            else {
                container.removeAllViews();
                container.addView(new NativeAdInflater().createLargeView(context));
            }

            // A local instance separate from the static nativeAd, so this call changes neither
            // adState nor the preloaded ad.
            final NativeAd nativeAd = new NativeAd(context, AppUtils.nativeAdUnitId);
            nativeAd.setAdListener(new NativeAdListener() {
                // An empty error handler leaves the interim view in place.
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                    try{
                        // Rendering happens before the container is cleared, so if render throws,
                        // the catch below keeps the interim view showing.
                        View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);

                        Log.e("Native Ad", "Loaded");

                        container.removeAllViews();
                        // setPadding takes raw pixels, so this is 6 px on every side whatever the
                        // screen density.
                        container.setPadding(6,6,6,6);
                        container.setBackgroundResource(R.drawable.ad_native_ads);
                        container.addView(adView);

                    }catch (Exception c){
                        c.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            });
            // Starts the asynchronous request; the listener is attached above, before this call.
            nativeAd.loadAd();
        }catch (Exception c){
            c.printStackTrace();
        }
    }

    /**
     * Same flow as loadNativeAd, but the ad comes through an AdMob AdLoader and is shown in the
     * large TemplateView of an inflated template layout.
     */
    public static void loadTemplateAd(final Context context, final ViewGroup container) {

        try{

            if(AppDataStore.crossPlatformList.size() == 0 && AppDataStore.allHotLinkList.size() == 0 &&  AppDataStore.accountWiseList.size() == 0){

                container.removeAllViews();
                container.addView(new FallbackAdInflater().createLargeView(context));

            }
            else {
                container.removeAllViews();
                container.addView(new NativeAdInflater().createLargeView(context));
            }

            // Inflated with attachToRoot false, so the template stays out of the container until
            // an ad arrives and the interim view is what the user sees meanwhile.
            View templateLayout = LayoutInflater.from(context)
                    .inflate(R.layout.ads_am_activity_native_ads_temp, container, false);
            TemplateView largeTemplate = templateLayout.findViewById(R.id.my_template_large);
            TemplateView smallTemplate = templateLayout.findViewById(R.id.my_template_small);

            // Both templates start hidden; only the large one is made visible, and only on
            // success.
            smallTemplate.setVisibility(View.GONE);
            largeTemplate.setVisibility(View.GONE);

            AdLoader.Builder builder = new AdLoader.Builder(context, AppUtils.adLoaderUnitId );
            builder.forNativeAd(new AdmobNativeAd.Listener() {
                @Override
                public void onNativeAdLoaded(AdmobNativeAd unifiedNativeAd) {

                    Log.e("NativeAds", "Loaded");
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

                    // The interim view is removed only here, so a failed or pending request leaves
                    // it shown.
                    container.removeAllViews();
                    container.addView(templateLayout);
                    largeTemplate.setVisibility(View.VISIBLE);
                    largeTemplate.setStyles(styles);
                    // The ad is passed to the template last, after the template is attached,
                    // visible and styled.
                    largeTemplate.setNativeAd(unifiedNativeAd);

                }
            });
            builder.withAdListener(new AdListenerAdapter() {
                // The error code i is only ignored; the template was never attached, so the
                // interim view stays.
                @Override
                public void onAdFailedToLoad(int i) {

                    Log.e("NativeAds", "Error");
                    largeTemplate.setVisibility(View.GONE);
                }
            });

            AdLoader adLoader = builder.build();
            AdRequest.Builder adRequest = new AdRequest.Builder();
            // Every AdMob request in this class registers AppUtils.testDeviceId as a test device.
            adRequest.addTestDevice(AppUtils.testDeviceId);
            adLoader.loadAd(adRequest.build());

        }catch (Exception c){
            c.printStackTrace();
        }
    }

    /**
     * Small counterpart of loadNativeAd: it adds a createSmallView interim view, then shows a
     * Facebook NativeBannerAd rendered in HEIGHT_120 on success.
     */
    public static void loadNativeBannerAd(final Context context, final ViewGroup container) {

        try{

            if(AppDataStore.crossPlatformList.size() == 0 && AppDataStore.allHotLinkList.size() == 0 &&  AppDataStore.accountWiseList.size() == 0){

                container.removeAllViews();
                container.addView(new FallbackAdInflater().createSmallView(context));

            }
            else {
                container.removeAllViews();
                container.addView(new NativeAdInflater().createSmallView(context));
            }


            // Local banner ad that shadows the static field, so the preload state is untouched.
            final NativeBannerAd nativeAd = new NativeBannerAd(context, AppUtils.nativeBannerUnitId);
            nativeAd.setAdListener(new NativeAdListener() {
                // Errors are ignored, so the small interim view remains.
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    try{
                        View adView = NativeBannerAdView.render(context, nativeAd, NativeBannerAdView.Type.HEIGHT_120);

                        Log.e("Native Ad", "Loaded");

                        container.removeAllViews();
                        container.setPadding(6,6,6,6);
                        // Uses the same background and 6 px padding as the large Facebook ad.
                        container.setBackgroundResource(R.drawable.ad_native_ads);
                        container.addView(adView);


                    }catch (Exception c){
                        c.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            });
            nativeAd.loadAd();
        }catch (Exception c){
            c.printStackTrace();
        }
    }

    /**
     * Small-template counterpart of loadTemplateAd. The AdMob part has its own try, so an
     * exception there is printed while the interim view already added stays shown.
     */
    public static void loadTemplateBannerAd(final Context context, final ViewGroup container) {

        try{

            if(AppDataStore.crossPlatformList.size() == 0 && AppDataStore.allHotLinkList.size() == 0 &&  AppDataStore.accountWiseList.size() == 0){

                container.removeAllViews();
                container.addView(new FallbackAdInflater().createSmallView(context));

            }
            else {
                container.removeAllViews();
                container.addView(new NativeAdInflater().createSmallView(context));
            }

            //Here comes admob script
            try{

                // Inflated detached, as in loadTemplateAd, so nothing changes on screen until
                // onNativeAdLoaded runs.
                final View templateLayout = LayoutInflater.from(context)
                        .inflate(R.layout.ads_am_activity_native_ads_temp, container, false);
                TemplateView largeTemplate = templateLayout.findViewById(R.id.my_template_large);
                TemplateView smallTemplate = templateLayout.findViewById(R.id.my_template_small);

                smallTemplate.setVisibility(View.GONE);
                largeTemplate.setVisibility(View.GONE);

                AdLoader.Builder builder = new AdLoader.Builder(context, AppUtils.adLoaderUnitId );
                builder.forNativeAd(new AdmobNativeAd.Listener() {
                    @Override
                    public void onNativeAdLoaded(AdmobNativeAd unifiedNativeAd) {

                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

                        container.removeAllViews();
                        container.addView(templateLayout);
                        // Only the small template becomes visible; the large one stays GONE inside
                        // the same layout.
                        smallTemplate.setVisibility(View.VISIBLE);
                        smallTemplate.setStyles(styles);
                        smallTemplate.setNativeAd(unifiedNativeAd);

                    }
                });
                builder.withAdListener(new AdListenerAdapter() {
                    @Override
                    public void onAdFailedToLoad(int i) {

                        Log.e("NativeAds", "Error");
                        // Hides a template that is not attached at this point, so the interim view
                        // is what remains on screen.
                        smallTemplate.setVisibility(View.GONE);
                    }
                });

                AdLoader adLoader = builder.build();
                AdRequest.Builder adRequest = new AdRequest.Builder();
                adRequest.addTestDevice(AppUtils.testDeviceId);
                adLoader.loadAd(adRequest.build());

            }catch (Exception c){
                c.printStackTrace();
            }

        }catch (Exception c){
            c.printStackTrace();
        }
    }

    /**
     * Draws whatever preloadNativeAd left, chosen by adState, without starting a new request. Each
     * branch first makes the container visible. State 1 renders the static Facebook ad, state 2
     * puts loadedAd into the large template, and any other state (-1, 0 or 3) shows the interim
     * view.
     */
    public static void showCachedAd(final Context context, ViewGroup container) {

        try{
            if(adState == 1){
                container.setVisibility(View.VISIBLE);

                try{
                    // Renders the static nativeAd, which exists only after the preload's
                    // onAdLoaded set state 1; repeat calls render that same ad object again.
                    View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);

                    Log.e("Native Ad", "Loaded");

                    container.removeAllViews();
                    // Padding here is 3 px, half of the 6 px used by the load methods.
                    container.setPadding(3,3,3,3);
                    container.setBackgroundResource(R.drawable.ad_native_ads);
                    container.addView(adView);

                }catch (Exception c){
                    c.printStackTrace();
                }

            }
            else if(adState == 2){
                container.setVisibility(View.VISIBLE);

                try{
                    View templateLayout = LayoutInflater.from(context)
                            .inflate(R.layout.ads_am_activity_native_ads_temp, container, false);
                    TemplateView largeTemplate = templateLayout.findViewById(R.id.my_template_large);
                    TemplateView smallTemplate = templateLayout.findViewById(R.id.my_template_small);

                    smallTemplate.setVisibility(View.GONE);
                    // Visibility is set before attaching, because here the ad is already loaded
                    // and needs no callback.
                    largeTemplate.setVisibility(View.VISIBLE);

                    container.removeAllViews();
                    container.addView(templateLayout);

                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    largeTemplate.setStyles(styles);
                    // loadedAd was stored by the preload's AdMob fallback before adState became 2.
                    largeTemplate.setNativeAd(loadedAd);

                }catch (Exception c){
                    c.printStackTrace();
                }
            }
            else {
                container.setVisibility(View.VISIBLE);
                // While the preload is still loading (state 0), its ad is kept for a later call.
                if (nativeAd != null && adState != 0) {
                    // In this branch adState is -1 or 3; with 3 both sources failed and the
                    // Facebook ad is released. The field keeps pointing to the destroyed object
                    // and adState is not changed.
                    nativeAd.destroy();
                }

                // Same interim-view rule as the load methods, with the large view.
                if(AppDataStore.crossPlatformList.size() == 0 && AppDataStore.allHotLinkList.size() == 0 &&  AppDataStore.accountWiseList.size() == 0){

                    container.removeAllViews();
                    container.addView(new FallbackAdInflater().createLargeView(context));

                }
                else {
                    container.removeAllViews();
                    container.addView(new NativeAdInflater().createLargeView(context));
                }

            }
        }catch (Exception c){
            c.printStackTrace();
        }

    }


    /**
     * Like loadNativeAd, but it also drives the disabler ImageView: hidden at the start and after
     * a successful load, shown again when the Facebook request reports an error.
     */
    public static void loadNativeAdHidingIcon(final Context context, final ViewGroup container, final ImageView disabler) {

        try{

            // Hidden before any request starts; only onError below brings it back.
            disabler.setVisibility(View.GONE);

            if(AppDataStore.crossPlatformList.size() == 0 && AppDataStore.allHotLinkList.size() == 0 &&  AppDataStore.accountWiseList.size() == 0){

                container.removeAllViews();
                container.addView(new FallbackAdInflater().createLargeView(context));

            }
            else {
                container.removeAllViews();
                container.addView(new NativeAdInflater().createLargeView(context));
            }


            final NativeAd nativeAd = new NativeAd(context, AppUtils.nativeAdUnitId);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Shown again on failure, while the interim view stays in the container.
                    disabler.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    try{
                        View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);

                        Log.e("Native Ad", "Loaded");
                        // Hidden again after a successful render, even though it was already
                        // hidden at the start.
                        disabler.setVisibility(View.GONE);

                        container.removeAllViews();
                        container.setPadding(6,6,6,6);
                        container.setBackgroundResource(R.drawable.ad_native_ads);
                        container.addView(adView);

                    }catch (Exception c){
                        c.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            });
            nativeAd.loadAd();
        }catch (Exception c){
            c.printStackTrace();
        }
    }

    /**
     * AdMob large-template version with the same disabler handling: hidden at the start and on
     * success, visible again when onAdFailedToLoad runs.
     */
    public static void loadTemplateAdHidingIcon(final Context context, final ViewGroup container, final ImageView disabler) {

        try{
            disabler.setVisibility(View.GONE);

            if(AppDataStore.crossPlatformList.size() == 0 && AppDataStore.allHotLinkList.size() == 0 &&  AppDataStore.accountWiseList.size() == 0){

                container.removeAllViews();
                container.addView(new FallbackAdInflater().createLargeView(context));

            }
            else {
                container.removeAllViews();
                container.addView(new NativeAdInflater().createLargeView(context));
            }

            final View templateLayout = LayoutInflater.from(context)
                    .inflate(R.layout.ads_am_activity_native_ads_temp, container, false);
            TemplateView largeTemplate = templateLayout.findViewById(R.id.my_template_large);
            TemplateView smallTemplate = templateLayout.findViewById(R.id.my_template_small);

            smallTemplate.setVisibility(View.GONE);
            largeTemplate.setVisibility(View.GONE);

            AdLoader.Builder builder = new AdLoader.Builder(context, AppUtils.adLoaderUnitId );
            builder.forNativeAd(new AdmobNativeAd.Listener() {
                @Override
                public void onNativeAdLoaded(AdmobNativeAd unifiedNativeAd) {

                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

                    container.removeAllViews();
                    container.addView(templateLayout);
                    largeTemplate.setVisibility(View.VISIBLE);
                    // Set together with the template's visibility, so the ad and the disabler
                    // never show at the same time after success.
                    disabler.setVisibility(View.GONE);
                    largeTemplate.setStyles(styles);
                    largeTemplate.setNativeAd(unifiedNativeAd);

                }
            });
            builder.withAdListener(new AdListenerAdapter() {
                @Override
                public void onAdFailedToLoad(int i) {

                    Log.e("NativeAds", "Error");
                    // The disabler comes back only on failure; the interim view added at the start
                    // remains in the container.
                    disabler.setVisibility(View.VISIBLE);
                    largeTemplate.setVisibility(View.GONE);
                }
            });

            AdLoader adLoader = builder.build();
            AdRequest.Builder adRequest = new AdRequest.Builder();
            adRequest.addTestDevice(AppUtils.testDeviceId);
            adLoader.loadAd(adRequest.build());

        }catch (Exception c){
            c.printStackTrace();
        }
    }

    /**
     * Small-template AdMob load with the disabler hidden at the start; neither callback shows it
     * again, so it stays hidden whether the request succeeds or fails.
     */
    public static void loadTemplateBannerAdHidingIcon(final Context context, final ViewGroup container, final ImageView disabler) {

        try{
            disabler.setVisibility(View.GONE);

            if(AppDataStore.crossPlatformList.size() == 0 && AppDataStore.allHotLinkList.size() == 0 &&  AppDataStore.accountWiseList.size() == 0){

                container.removeAllViews();
                container.addView(new FallbackAdInflater().createSmallView(context));

            }
            else {
                container.removeAllViews();
                container.addView(new NativeAdInflater().createSmallView(context));
            }

            //Here comes admob script
            try{

                final View templateLayout = LayoutInflater.from(context)
                        .inflate(R.layout.ads_am_activity_native_ads_temp, container, false);
                TemplateView largeTemplate = templateLayout.findViewById(R.id.my_template_large);
                TemplateView smallTemplate = templateLayout.findViewById(R.id.my_template_small);

                smallTemplate.setVisibility(View.GONE);
                largeTemplate.setVisibility(View.GONE);

                AdLoader.Builder builder = new AdLoader.Builder(context, AppUtils.adLoaderUnitId );
                builder.forNativeAd(new AdmobNativeAd.Listener() {
                    @Override
                    public void onNativeAdLoaded(AdmobNativeAd unifiedNativeAd) {

                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

                        container.removeAllViews();
                        container.addView(templateLayout);
                        // Only the small template is shown; success leaves the disabler as it was.
                        smallTemplate.setVisibility(View.VISIBLE);
                        smallTemplate.setStyles(styles);
                        smallTemplate.setNativeAd(unifiedNativeAd);
                    }
                });
                builder.withAdListener(new AdListenerAdapter() {
                    @Override
                    public void onAdFailedToLoad(int i) {

                        Log.e("NativeAds", "Error");
                        smallTemplate.setVisibility(View.GONE);
                    }
                });

                AdLoader adLoader = builder.build();
                AdRequest.Builder adRequest = new AdRequest.Builder();
                adRequest.addTestDevice(AppUtils.testDeviceId);
                adLoader.loadAd(adRequest.build());

            }catch (Exception c){
                c.printStackTrace();
            }

        }catch (Exception c){
            c.printStackTrace();
        }
    }


    /**
     * Fetches an ad ahead of time for showCachedAd and records progress in adState. A Facebook
     * request runs first; if it errors, an AdMob request starts from inside onError, so the final
     * state is 1, 2 or 3, reached asynchronously.
     */
    public static void preloadNativeAd(final Context context) {

        try{
            // Set before the request so that a showCachedAd call during loading takes the else
            // branch and keeps this ad instead of destroying it.
            adState = 0;

            // Kept in the static field so showCachedAd can render this exact instance once
            // onAdLoaded sets state 1.
            nativeAd = new NativeAd(context, AppUtils.nativeAdUnitId);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                    // Fall back to AdMob when the Facebook ad fails
                    try{

                        // The AdMob fallback begins only after the Facebook ad has failed, so the
                        // two sources are tried one after the other, never at the same time.
                        AdLoader.Builder builder = new AdLoader.Builder(context, AppUtils.adLoaderUnitId );
                        builder.forNativeAd(new AdmobNativeAd.Listener() {
                            @Override
                            public void onNativeAdLoaded(AdmobNativeAd unifiedNativeAd) {

                                // Marks the AdMob ad as ready for showCachedAd's state-2 branch.
                                setAdState(2);
                                loadedAd = unifiedNativeAd;
                            }
                        });
                        builder.withAdListener(new AdListenerAdapter() {
                            @Override
                            public void onAdFailedToLoad(int i) {

                                Log.e("NativeAds", "Error");
                                // Both sources have failed; a later showCachedAd will destroy the
                                // Facebook ad and show the interim view.
                                setAdState(3);
                            }
                        });

                        AdLoader adLoader = builder.build();
                        AdRequest.Builder adRequest = new AdRequest.Builder();
                        adRequest.addTestDevice(AppUtils.testDeviceId);
                        adLoader.loadAd(adRequest.build());

                    }catch (Exception c){
                        c.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    // Only the state changes; nothing is drawn until showCachedAd is called.
                    setAdState(1);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            });
            // Returns at once; the state moves on later through the callbacks above.
            nativeAd.loadAd();
        }catch (Exception c){
            c.printStackTrace();
        }
    }

    /**
     * Requests an AdMob banner sized to the container's width in dp and shows it once it has
     * loaded. The context must be an Activity; otherwise the cast throws and the empty catch means
     * nothing is shown.
     */
    public static void loadAdaptiveBanner(final Context context, final ViewGroup container){
        try{
            Activity mActivity = (Activity) context;
            Display display = mActivity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Use the screen width while the container has not been laid out yet
            float adWidthPixels = container.getWidth();
            // A container that has not been laid out reports width 0, so the screen width is used
            // instead.
            if (adWidthPixels == 0) {
                adWidthPixels = widthPixels;
            }
            // Pixels to dp: for example, a width of 0 falls back to a 1080 px screen, and with
            // density 2.75 that gives 392.7, cut down to 392.
            int adWidth = (int) (adWidthPixels / density);

            final AdView adView = new AdView(context);
            adView.setAdSize(AdSizeUtil.getAdSize(context, adWidth));
            adView.setAdUnitId(AppUtils.bannerUnitId);

            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addTestDevice(AppUtils.testDeviceId);
            // Unlike the native loaders, no interim view is added, so the container keeps its
            // current content until onAdLoaded.
            adView.loadAd(builder.build());

            adView.setAdListener(new AdListenerAdapter() {
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    try{
                        container.removeAllViews();
                        // The container is cleared only after the banner has loaded, so a failed
                        // request leaves it unchanged.
                        container.addView(adView);
                    }catch (Exception c){
                        c.printStackTrace();
                    }
                }
            });

        }catch (Exception c){

        }

    }

    /**
     * Small Facebook banner version of loadNativeAdHidingIcon. Its onError is empty, so the
     * disabler hidden at the start stays hidden when the request fails.
     */
    public static void loadNativeBannerAdHidingIcon(final Context context, final ViewGroup container, final ImageView disabler) {

        try{

            disabler.setVisibility(View.GONE);

            if(AppDataStore.crossPlatformList.size() == 0 && AppDataStore.allHotLinkList.size() == 0 &&  AppDataStore.accountWiseList.size() == 0){

                container.removeAllViews();
                container.addView(new FallbackAdInflater().createSmallView(context));

            }
            else {
                container.removeAllViews();
                container.addView(new NativeAdInflater().createSmallView(context));
            }


            // Local banner ad that shadows the static field, like the other Facebook loaders.
            final NativeBannerAd nativeAd = new NativeBannerAd(context, AppUtils.nativeBannerUnitId);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    try{
                        View adView = NativeBannerAdView.render(context, nativeAd, NativeBannerAdView.Type.HEIGHT_120);

                        Log.e("Native Ad", "Loaded");

                        // Successful rendering replaces the small interim view with the 120-height
                        // banner, using 6 px padding and the ad background.
                        container.removeAllViews();
                        container.setPadding(6,6,6,6);
                        container.setBackgroundResource(R.drawable.ad_native_ads);
                        container.addView(adView);


                    }catch (Exception c){
                        c.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            });
            nativeAd.loadAd();
        }catch (Exception c){
            c.printStackTrace();
        }
    }
}

// Stand-in for the ad SDK's loaded native ad and its load listener; the stand-ins never load one.
package unnamed;

public interface AdmobNativeAd {

    String getHeadline();

    interface Listener {
        void onNativeAdLoaded(AdmobNativeAd ad);
    }
}

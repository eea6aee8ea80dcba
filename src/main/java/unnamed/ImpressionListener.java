/*
 * On an ad impression, picks the ad's primary web view, or the secondary one when the primary is
 * null, and sends it an onSdkImpression event with an empty map if the settings are enabled.
 * Nothing is sent when the ad has no view or neither web view exists.
 */
package unnamed;

import androidx.collection.ArrayMap;

public final class ImpressionListener implements OnAdImpressionListener {

    public final NativeAdAssets ad;

    public final ImpressionSettings settings;

    public ImpressionListener(NativeAdAssets ad, ImpressionSettings settings) {

        this.ad = ad;
        this.settings = settings;
    }

    @Override
    public final void onAdImpression() {

        if (ad.getAdView() == null) {
            return;
        }

        AdWebView target = ad.getPrimaryWebView();

        final AdWebView otherTarget = ad.getSecondaryWebView();
        if (target == null) {
            if (otherTarget != null) {
                target = otherTarget;
            } else {
                target = null;
            }
        }

        if (settings.isEnabled() && target != null) {
            target.sendEvent("onSdkImpression", new ArrayMap<>());
        }

    }
}

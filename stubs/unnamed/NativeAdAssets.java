package unnamed;

import android.view.View;

/**
 * Stand-in for the ad SDK's loaded native ad: its view and the web views that render it.
 */
public interface NativeAdAssets {
    View getAdView();

    AdWebView getPrimaryWebView();

    AdWebView getSecondaryWebView();
}

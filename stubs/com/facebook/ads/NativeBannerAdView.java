// Stand-in for the Facebook Audience Network SDK's native banner renderer; no ad ever loads, so it renders an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeBannerAdView {

    public enum Type {
        HEIGHT_120
    }

    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        return new FrameLayout(context);
    }
}

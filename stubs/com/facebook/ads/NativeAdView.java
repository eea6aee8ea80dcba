// Stand-in for the Facebook Audience Network SDK's native ad renderer; no ad ever loads, so it renders an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView {

    public enum Type {
        HEIGHT_300
    }

    public static View render(Context context, NativeAd nativeAd, Type type) {
        return new FrameLayout(context);
    }
}

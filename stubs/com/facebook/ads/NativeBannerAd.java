// Stand-in for the Facebook Audience Network SDK's native banner ad: loads like NativeAd, answering "no fill" on the main thread.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAd {

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}

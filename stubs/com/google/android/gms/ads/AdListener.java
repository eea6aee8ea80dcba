// Stand-in for the ad SDK's ad listener (unnamed.AdListenerAdapter extends it); every callback is empty by default.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void c() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}

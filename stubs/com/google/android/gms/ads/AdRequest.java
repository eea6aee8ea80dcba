// Stand-in for the Google Mobile Ads SDK's ad request and its builder (addTestDevice adds a test device id).
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String testDeviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

// Stand-in for the ad SDK's native ad loader and its builder: every load answers "no fill" on the main thread.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class AdLoader {

    public AdListenerAdapter adListener;

    public AdLoader(AdListenerAdapter adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(3); // no fill
                }
            }
        });
    }

    public static class Builder {

        public AdListenerAdapter adListener;

        public Builder(Context context, String unitId) {
        }

        /**
         * Drops the listener, which the SDK's builder hands each loaded native ad; no ad ever
         * loads here.
         */
        public Builder forNativeAd(AdmobNativeAd.Listener listener) {
            return this;
        }

        public Builder withAdListener(AdListenerAdapter adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}

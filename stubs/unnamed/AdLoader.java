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

    // loads
    public void a(AdRequest request) {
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

        public Builder a(AdmobNativeAd.Listener listener) {
            return this;
        }

        public Builder a(AdListenerAdapter adListener) {
            this.adListener = adListener;
            return this;
        }

        // builds
        public AdLoader a() {
            return new AdLoader(adListener);
        }
    }
}

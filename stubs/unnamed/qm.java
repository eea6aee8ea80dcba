// Stand-in for the ad SDK's interstitial ad: every load answers "no fill" on the main thread.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class qm {

    public lm listener;

    public qm(Context context) {
    }

    // sets the ad unit id
    public void a(String unitId) {
    }

    // loads
    public void a(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(3); // no fill
                }
            }
        });
    }

    public void a(lm listener) {
        this.listener = listener;
    }

    // shows; never loaded here, so nothing is shown
    public void c() {
    }
}

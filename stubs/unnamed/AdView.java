// Stand-in for the ad SDK's banner view: every load answers "no fill" on the main thread.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;

public class AdView extends FrameLayout {

    public AdListenerAdapter adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSizeUtil adSize) {
    }

    public void setAdUnitId(String unitId) {
    }

    public void setAdListener(AdListenerAdapter adListener) {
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
}

// Stand-in for the ad SDK's ad listener as the banner and native loaders take it: the same listener
// as com.google.android.gms.ads.AdListener, whose callbacks are empty by default.
package unnamed;

import com.google.android.gms.ads.AdListener;

public class AdListenerAdapter extends AdListener {
}

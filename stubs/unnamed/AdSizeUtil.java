// Stand-in for the ad SDK's banner size: getAdSize gives the adaptive banner size for a width in dp.
package unnamed;

import android.content.Context;

public class AdSizeUtil {

    public static AdSizeUtil getAdSize(Context context, int width) {
        return new AdSizeUtil();
    }
}

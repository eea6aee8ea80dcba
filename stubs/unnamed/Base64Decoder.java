package unnamed;

import android.util.Base64;

/**
 * Stand-in for the ad SDK's base64 helper; hands on to android.util.Base64.
 */
public final class Base64Decoder {
    public static byte[] decode(String value, boolean urlSafe) {
        return Base64.decode(value, urlSafe ? Base64.URL_SAFE | Base64.NO_WRAP : Base64.NO_WRAP);
    }
}

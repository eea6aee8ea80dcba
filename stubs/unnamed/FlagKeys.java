package unnamed;

import com.google.android.gms.internal.ads.zzzk;

/**
 * Stand-in for the ad SDK's flag names.
 */
public final class FlagKeys {
    public static final zzzk<String> keysetFlag = new zzzk<>("gads:sdk_signals_keyset", "");
}

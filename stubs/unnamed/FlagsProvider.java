package unnamed;

import com.google.android.gms.internal.ads.zzzk;

/**
 * Stand-in for the ad SDK's flag reader: a flag's current value.
 */
public final class FlagsProvider {
    public static final FlagsProvider INSTANCE = new FlagsProvider();

    public static FlagsProvider getInstance() {
        return INSTANCE;
    }

    public <T> T zzd(zzzk<T> flag) {
        return flag.value;
    }
}

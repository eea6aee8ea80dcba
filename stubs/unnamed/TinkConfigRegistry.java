package unnamed;

import com.google.android.gms.internal.ads.zzdxm;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the crypto library's registered configuration: the key types it names.
 */
public final class TinkConfigRegistry {
    public static final TinkConfigRegistry config = new TinkConfigRegistry();
    public final List<zzdxm> keyTypes = new ArrayList<>();

    public List<zzdxm> zzbbp() {
        return keyTypes;
    }
}

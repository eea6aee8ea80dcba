/*
 * At class load, fills an int array sized to zzdgw.zzaru().length: the slot at each of three zzdgw
 * constants minus one gets 1, 2 or 3. If a constant's field is missing at run time,
 * NoSuchFieldError is caught and that slot stays 0, as do all slots not set here.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdgw;

public final class ResultCodeMapping {
    public static final int[] ordinalMap = new int[zzdgw.zzaru().length];

    static {
        try {
            ordinalMap[zzdgw.zzguj - 1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalMap[zzdgw.zzguk - 1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinalMap[zzdgw.zzgul - 1] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}

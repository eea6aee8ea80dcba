package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's result codes, an int enum whose ordinals start at 1.
 */
public final class zzdgw {
    public static final int zzguj = 1;
    public static final int zzguk = 2;
    public static final int zzgul = 3;

    public static int[] zzaru() {
        return new int[]{zzguj, zzguk, zzgul};
    }
}

package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's flag value types: boolean, long and string.
 */
public enum zzabb {
    zzcvh, zzcvi, zzcvk
}

package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ad SDK object that is shared as a single instance; it declares nothing.
 */
public class zzbys {
}

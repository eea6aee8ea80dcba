package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's ad request handler; a type only.
 */
public class zzbra {
}

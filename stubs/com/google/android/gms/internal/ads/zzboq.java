package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's source of ad event listeners; a type only.
 */
public class zzboq<T> {
}

package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ad SDK flag: its name and current value, which starts as the default.
 */
public class zzzk<T> {
    public final String name;
    public T value;

    public zzzk(String name, T defaultValue) {
        this.name = name;
        this.value = defaultValue;
    }
}

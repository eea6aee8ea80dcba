package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's registered flag: every flag made is kept by name.
 */
public class zzaba<T> extends zzzk<T> {
    public static final Map<String, zzaba<?>> registry = new HashMap<>();
    public final zzabb type;

    public zzaba(String name, T defaultValue, zzabb type) {
        super(name, defaultValue);
        this.type = type;
        registry.put(name, this);
    }

    public static zzaba<Boolean> zzf(String name, boolean defaultValue) {
        return new zzaba<>(name, defaultValue, zzabb.zzcvh);
    }
}

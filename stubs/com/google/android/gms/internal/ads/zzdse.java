package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the crypto library's catalogue: the primitive wrapper of one primitive and its key
 * managers by type URL.
 */
public class zzdse<P> {
    public final String primitiveName;
    public final Object primitiveWrapper;
    public final Map<String, Object> keyManagers = new HashMap<>();

    public zzdse(String primitiveName, Object primitiveWrapper) {
        this.primitiveName = primitiveName;
        this.primitiveWrapper = primitiveWrapper;
    }

    public Object zzawt() {
        return primitiveWrapper;
    }

    public Object zzb(String typeUrl, String primitiveName, int minVersion) throws GeneralSecurityException {
        Object keyManager = keyManagers.get(typeUrl);
        if (keyManager == null || !this.primitiveName.equalsIgnoreCase(primitiveName)) {
            throw new GeneralSecurityException("No key manager for " + typeUrl);
        }
        return keyManager;
    }
}

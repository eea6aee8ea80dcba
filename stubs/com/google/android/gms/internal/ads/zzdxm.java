package com.google.android.gms.internal.ads;

/**
 * Stand-in for the crypto library's key type entry of a registered configuration.
 */
public final class zzdxm {
    public final String typeUrl;
    public final String primitiveName;
    public final int version;
    public final boolean newKeyAllowed;
    public final String catalogueName;

    public zzdxm(String typeUrl, String primitiveName, int version, boolean newKeyAllowed, String catalogueName) {
        this.typeUrl = typeUrl;
        this.primitiveName = primitiveName;
        this.version = version;
        this.newKeyAllowed = newKeyAllowed;
        this.catalogueName = catalogueName;
    }

    public String zzbad() {
        return typeUrl;
    }

    public String zzbal() {
        return primitiveName;
    }

    public int zzbam() {
        return version;
    }

    public boolean zzban() {
        return newKeyAllowed;
    }

    public String zzbao() {
        return catalogueName;
    }
}

package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's ad info record; its builder keeps the signal values written to it.
 */
public final class zzbv$zza {

    public static final class zza {
        public long zzah;
        public long zzak;
        public long zzm;
        public long zzp;

        public zza zzah(long value) {
            zzah = value;
            return this;
        }

        public zza zzak(long value) {
            zzak = value;
            return this;
        }

        public zza zzm(long value) {
            zzm = value;
            return this;
        }

        public zza zzp(long value) {
            zzp = value;
            return this;
        }
    }
}

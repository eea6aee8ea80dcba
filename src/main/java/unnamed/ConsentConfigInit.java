/*
 * The static block registers consent entries with their defaults: three boolean flags set true, a
 * backend address and a timeout of 10000L. It runs once, when the class is first used. configure
 * has an empty body, so calling it has no effect beyond making sure the class is loaded.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaba;
import com.google.android.gms.internal.ads.zzabb;

public final class ConsentConfigInit {
    public static final void configure(ConsentTarget gmsgOpt) {

    }

    static {
        zzaba.zzf("gads:consent:gmscore:dsid:enabled", true);
        zzaba.zzf("gads:consent:gmscore:lat:enabled", true);
        new zzaba<>("gads:consent:gmscore:backend_url", "https://adservice.google.com/getconfig/pubvendors", zzabb.zzcvk);
        new zzaba<>("gads:consent:gmscore:time_out", 10000L, zzabb.zzcvi);
        zzaba.zzf("gads:consent:gmscore:enabled", true);
    }
}

/*
 * Abstract factory whose subclasses supply an ad source of AdEventListener callbacks, a request
 * handler, and a LoadedAd built from request parameters and an AdConfiguration.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzboq;
import com.google.android.gms.internal.ads.zzbra;

public abstract class AdLoaderFactory {
    public abstract zzboq<AdEventListener> createAdSource();
    public abstract LoadedAd createAd(AdRequestParams adRequestParcel, AdConfiguration adConfiguration);
    public abstract zzbra createRequestHandler();
}

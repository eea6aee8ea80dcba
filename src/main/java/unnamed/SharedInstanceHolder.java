/*
 * Holds one zzbys, created when the class loads and returned by every getSharedInstance call.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbys;

public final class SharedInstanceHolder {
  public static final zzbys sharedInstance = new zzbys();


  public static zzbys getSharedInstance() { return sharedInstance; }
}

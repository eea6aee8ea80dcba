/*
 * Builds a keyset handle once and caches it in a static field. It reads a base64 keyset from a
 * flag or, if that is empty, from a method on the task context, then decodes and parses it. For
 * each custom key type in the registered config it registers key managers, and then creates the
 * handle. Decoding and security failures return false; reflection exceptions propagate to the
 * caller.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdse;
import com.google.android.gms.internal.ads.zzdxm;
import com.google.android.gms.internal.ads.zzzk;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;

public final class TinkKeysetLoader {
  public static KeysetHandle keysetHandle;

  public static boolean loadKeysetHandle(TaskContext taskContext)
      throws IllegalAccessException, InvocationTargetException {
    // After the first success, later calls skip the lookup, parsing and registration.
    if (keysetHandle != null) {
      return true;
    }
    zzzk<String> keysetFlag = FlagKeys.keysetFlag;
    String keyset = FlagsProvider.getInstance().zzd(keysetFlag);

    // Without a configured keyset, ask the task context for one via reflection.
    if (keyset == null || keyset.length() == 0) {
      Method method =
          taskContext == null ? null : taskContext.findMethod("", "");
      // A null taskContext or a method that cannot be found leads to false below; the method is
      // invoked statically with no arguments.
      keyset = method == null ? null : (String) method.invoke(null);
      if (keyset == null) {
        return false;
      }
    }

    byte[] serializedKeyset;
    try {
      // Invalid base64 makes the method return false instead of throwing.
      serializedKeyset = Base64Decoder.decode(keyset, true);
    } catch (IllegalArgumentException e) {
      return false;
    }

    try {
      KeysetData keysetData = KeysetParser.parse(serializedKeyset);
      // An entry with an empty type URL, primitive name or catalogue name throws, and the catch
      // below turns that into false.
      for (zzdxm keyType : TinkConfigRegistry.config.zzbbp()) {
        if (keyType.zzbad().isEmpty()) {
          throw new GeneralSecurityException("Missing type_url.");
        }
        if (keyType.zzbal().isEmpty()) {
          throw new GeneralSecurityException("Missing primitive_name.");
        }
        if (keyType.zzbao().isEmpty()) {
          throw new GeneralSecurityException("Missing catalogue_name.");
        }
        // Key types in the eight built-in Tink catalogues are skipped. For any other catalogue,
        // its manager is fetched and registered, then a second manager built from the entry's
        // fields is registered with zzban.
        if (!keyType.zzbao().equals("TinkAead")
            && !keyType.zzbao().equals("TinkMac")
            && !keyType.zzbao().equals("TinkHybridDecrypt")
            && !keyType.zzbao().equals("TinkHybridEncrypt")
            && !keyType.zzbao().equals("TinkPublicKeySign")
            && !keyType.zzbao().equals("TinkPublicKeyVerify")
            && !keyType.zzbao().equals("TinkStreamingAead")
            && !keyType.zzbao().equals("TinkDeterministicAead")) {
          zzdse<?> keyManager =
              KeyManagerRegistry.getKeyManager(keyType.zzbao());
          KeyManagerRegistry.registerKeyManager(keyManager.zzawt());
          KeyManagerRegistry.registerKeyManager(
              keyManager.zzb(
                  keyType.zzbad(),
                  keyType.zzbal(),
                  keyType.zzbam()),
              keyType.zzban());
        }
      }

      // Set only after every key type has passed the checks; a failure earlier leaves the cache
      // null so the next call tries again.
      keysetHandle = KeysetHandleFactory.create(keysetData, null);
    } catch (GeneralSecurityException e) {
      return false;
    }
    return keysetHandle != null;
  }
}

/*
 * Looks up catalogues by name and throws when a name is absent; registrations only go into a list,
 * and newKeyAllowed is ignored.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdse;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the crypto library's registry: catalogues by name, and the key managers and
 * primitive wrappers registered from them.
 */
public final class KeyManagerRegistry {
    public static final Map<String, zzdse<?>> catalogues = new HashMap<>();
    public static final List<Object> registered = new ArrayList<>();

    public static zzdse<?> getKeyManager(String catalogueName) throws GeneralSecurityException {
        zzdse<?> catalogue = catalogues.get(catalogueName);
        if (catalogue == null) {
            throw new GeneralSecurityException("No catalogue " + catalogueName);
        }
        return catalogue;
    }

    public static void registerKeyManager(Object wrapper) {
        registered.add(wrapper);
    }

    public static void registerKeyManager(Object keyManager, boolean newKeyAllowed) {
        registered.add(keyManager);
    }
}

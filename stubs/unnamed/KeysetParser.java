package unnamed;

import java.security.GeneralSecurityException;

/**
 * Stand-in for the crypto library's keyset parser: an empty keyset is refused.
 */
public final class KeysetParser {
    public static KeysetData parse(byte[] serialized) throws GeneralSecurityException {
        if (serialized.length == 0) {
            throw new GeneralSecurityException("Empty keyset.");
        }
        return new KeysetData(serialized);
    }
}

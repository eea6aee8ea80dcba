package unnamed;

/**
 * Stand-in for the crypto library's keyset handle factory.
 */
public final class KeysetHandleFactory {
    public static KeysetHandle create(KeysetData keysetData, Object masterKey) {
        return new KeysetHandle(keysetData);
    }
}

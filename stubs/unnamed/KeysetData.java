package unnamed;

/**
 * Stand-in for the crypto library's parsed keyset: the serialized bytes it was read from.
 */
public final class KeysetData {
    public final byte[] serialized;

    public KeysetData(byte[] serialized) {
        this.serialized = serialized;
    }
}

package unnamed;

/**
 * Stand-in for the crypto library's keyset handle, wrapping the keyset it was made from.
 */
public final class KeysetHandle {
    public final KeysetData keyset;

    public KeysetHandle(KeysetData keyset) {
        this.keyset = keyset;
    }
}

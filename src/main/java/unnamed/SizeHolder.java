/*
 * Mutable holder of a count and a float scale with plain getters, extending BaseHolder.
 */
package unnamed;

public final class SizeHolder extends BaseHolder {

    public int count;

    public int getCount() {
        return count;
    }

    public float getScale() {
        return scale;
    }

    public float scale;
}

/*
 * Callback interface whose implementers supply dismiss().
 */
package unnamed;

public interface Dismissible {
    void dismiss();
}

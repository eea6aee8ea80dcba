/*
 * Callback that receives a progress state, progress with downloaded and total counts, and
 * completion.
 */
package unnamed;

public interface ProgressListener
{
    void setState(int progress);
    void update(int progress, long download, long total);
    void onComplete();
}

package unnamed;

/**
 * Stand-in for the ad SDK's impression callback.
 */
public interface OnAdImpressionListener {
    void onAdImpression();
}

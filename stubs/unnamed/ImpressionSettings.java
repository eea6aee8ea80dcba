package unnamed;

/**
 * Stand-in for the ad SDK's setting that allows impression events.
 */
public interface ImpressionSettings {
    boolean isEnabled();
}

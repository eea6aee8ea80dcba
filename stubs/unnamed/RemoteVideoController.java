package unnamed;

/**
 * Stand-in for an ad SDK type that this code only passes around: it declares nothing.
 */
public interface RemoteVideoController {
}

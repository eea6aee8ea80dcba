package unnamed;

/**
 * Stand-in for an ad SDK base class that declares nothing of its own.
 */
public abstract class BaseHolder {
}

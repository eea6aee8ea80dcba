package unnamed;

/**
 * Stand-in for the ad SDK's string provider: gives the value to use for a key.
 */
public abstract class BaseStringProvider {
    public abstract String getDefaultValue(String key, String defaultValue);
}

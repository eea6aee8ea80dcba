package unnamed;

import java.util.Map;

/**
 * Stand-in for the ad SDK's web view that receives events from native code.
 */
public interface AdWebView {
    void sendEvent(String name, Map<String, ?> params);
}

package unnamed;

/**
 * Stand-in for the ad SDK's tracker dispatcher: one shared instance that is started or stopped.
 */
public final class ListenerDispatcher {
    public static final ListenerDispatcher INSTANCE = new ListenerDispatcher();
    public boolean running;

    public static ListenerDispatcher getInstance() {
        return INSTANCE;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}

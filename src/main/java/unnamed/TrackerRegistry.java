package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * A registry of {@link TrackerListener} objects.
 */
public final class TrackerRegistry {

    public static TrackerRegistry INSTANCE = new TrackerRegistry();
    public final ArrayList<TrackerListener> listeners = new ArrayList<>();
    public final ArrayList<TrackerListener> startedListeners = new ArrayList<>();

    /**
     * Returns the shared registry instance.
     */
    public static TrackerRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the {@link TrackerListener} objects.
     * this collection is read-only.
     */
    public final Collection<TrackerListener> getListeners()
    {
        return Collections.unmodifiableCollection(this.listeners);
    }

    /**
     * Adds a listener to the collection.
     */
    public final void addListener(TrackerListener listener)
    {
        this.listeners.add(listener);
    }

    /**
     * Gets the collection of started listeners.
     * This collection is read-only.
     * @return the startedListeners
     */
    public final Collection<TrackerListener> getStartedListeners() {
        return Collections.unmodifiableCollection(
                this.startedListeners);
    }

    /**
     * Adds a 'started listener' to the collection and starts the dispatcher
     * when it is the first one.
     */
    public final void addStartedListener(TrackerListener listener) {
        boolean hadStartedListeners = this.hasStartedListeners();

        this.startedListeners.add(listener);

        if (!hadStartedListeners) {
            ListenerDispatcher.getInstance().start();
        }
    }

    /**
     * Removes a listener from the collections and stops the dispatcher
     * when no started listener is left.
     */
    public final void removeListener(TrackerListener listener)
    {
        boolean hadStartedListeners = this.hasStartedListeners();

        this.listeners.remove(listener);
        this.startedListeners.remove(listener);

        if (hadStartedListeners && !this.hasStartedListeners()) {
            ListenerDispatcher.getInstance().stop();
        }
    }

    /**
     * Returns whether the 'started Listeners' collection is not empty.
     */
    public final boolean hasStartedListeners() {
        return this.startedListeners.size() > 0;
    }
}

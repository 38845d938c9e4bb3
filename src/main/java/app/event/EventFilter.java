package app.event;

import app.device.event.EventSubscriber;

public interface EventFilter<T> extends EventSubscriber<T> {

    /**
     * Returns true when this subscriber should take the given event.
     */
    boolean accepts(T event);
}

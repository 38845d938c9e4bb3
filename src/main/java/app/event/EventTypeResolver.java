package app.event;

import app.device.event.EventConsumer;

public interface EventTypeResolver<T> extends EventConsumer<EventType,T> {

    /**
     * Classifies a payload of type T as an EventType.
     */
    EventType typeOf(T data);
}

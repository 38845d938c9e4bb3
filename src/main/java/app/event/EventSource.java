package app.event;

import app.device.event.EventPublisher;

/**
 * An EventPublisher bound to AbstractEventHandler and payloads of type T.
 */
public interface EventSource<T> extends EventPublisher<AbstractEventHandler,T> {

}

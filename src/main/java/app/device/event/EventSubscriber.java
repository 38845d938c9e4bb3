package app.device.event;

/**
 * Something that takes events of type T.
 */
public interface EventSubscriber<T> {

    boolean accepts(T event);
}

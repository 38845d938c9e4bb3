package app.device.event;

/**
 * Finds the handler H for an event of type T, or null when none takes it.
 */
public interface EventPublisher<H, T> {

    H resolve(T event);
}

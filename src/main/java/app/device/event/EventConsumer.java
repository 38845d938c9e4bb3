package app.device.event;

/**
 * Classifies an event of type T as an R.
 */
public interface EventConsumer<R, T> {

    R typeOf(T data);
}

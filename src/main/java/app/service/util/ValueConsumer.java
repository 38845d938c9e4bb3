package app.service.util;

/**
 * Single-method callback that receives one value and declares no checked exception.
 */
public interface ValueConsumer<T> {

    void accept(final T value);
}

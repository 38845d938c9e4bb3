package app.device.util.function;

/**
 * Supplies a value.
 */
public interface Supplier<T> {

    T get();
}

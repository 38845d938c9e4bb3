package app.device.util.function;

/**
 * Supplies a value, or fails with an exception of type E.
 */
public interface ThrowingSupplier<R, E extends Exception> {

    R run() throws E;
}

package app.service.util;

public final class ValueHolder<T> {

    private T value = null;

    /**
     * Returns the value just stored so it can be used inline.
     */
    public T setValue(final T value) {
        this.value = value;
        return this.value;
    }

    public T getValue() {
        return this.value;
    }
}

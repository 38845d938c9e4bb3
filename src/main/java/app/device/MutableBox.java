package app.device;

/**
 * Unsynchronized holder for one value, null unless given or set.
 */
public class MutableBox<T> {

    private T value;

    public MutableBox() {
    }

    public MutableBox(T t) {
        value = t;
    }

    public void setValue(final T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}

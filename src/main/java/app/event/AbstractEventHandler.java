package app.event;

/**
 * Leaves run and accepts to subclasses, along with handle.
 */
public abstract class AbstractEventHandler<T> implements Runnable, EventFilter<T> {

    public abstract void handle(T source);
}

package app.service;

import android.os.IInterface;

/**
 * A bound service to be modified as a single command is performed.
 *
 * @param <I> the type of {@link IInterface} required when performing a command.
 */
public abstract class ServiceAction<I extends IInterface> implements Pausable {

    protected boolean isPaused() {
        return paused;
    }

    private boolean paused;
    private final Object lock = new Object();

    @Override
    public void resume() {
        synchronized(lock) {
            paused = false;
        }
    }

    @Override
    public void pause() {
        synchronized(lock) {
            paused = true;
        }
    }

    /**
     * Instruct a service to perform an action.
     *
     * @param callback a callback to be run when the service is available.
     * @return the {@link ServiceAction} that was used to execute the code 'callback'.
     */
    public abstract ServiceAction<I> perform(ServiceCallback<I> callback);

    /**
     * Get the type of {@link IInterface} for this service.
     */
    public abstract Class<? extends IInterface> getInterfaceClass();

    /**
     * Stop and unbind the underlying service.
     */
    public abstract void stop();
}

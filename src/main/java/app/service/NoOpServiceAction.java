package app.service;

import android.os.IInterface;
import android.util.Log;

/**
 * A {@link ServiceAction} that performs nothing.
 *
 * @param <I> the type of {@link IInterface} required when performing a command.
 */
public class NoOpServiceAction<I extends IInterface> extends ServiceAction<I> {

    private static final String TAG = "j";

    private final Class<I> interfaceClass;

    NoOpServiceAction(Class<I> interfaceClass) {
        this.interfaceClass = interfaceClass;
    }

    @Override
    public ServiceAction<I> perform(final ServiceCallback<I> callback) {
        // The callback is never invoked.
        Log.d(TAG, "perform: not implemented!");
        return this;
    }

    @Override
    public void stop() {
        Log.d(TAG, "stop");
    }

    @Override
    public Class<? extends IInterface> getInterfaceClass() {
        // The class it was cached under, so releaseService removes it as unbindService does.
        return interfaceClass;
    }
}

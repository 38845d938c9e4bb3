package app.service;

import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

/**
 * A bound service to be modified as a single command is performed.
 *
 * @param <I> the type of {@link IInterface} required when performing a command.
 */
class ConnectedServiceAction<I extends IInterface> extends ServiceAction<I> {

    private static final String TAG = "g";

    private final ServiceBinding<I> connector;
    private final I service;
    private final Class<I> interfaceClass;
    private boolean stopped;

    ConnectedServiceAction(final ServiceBinding<I> connector, final I service,
                           final Class<I> interfaceClass) {
        this.connector = connector;
        this.service = service;
        this.interfaceClass = interfaceClass;
    }

    /**
     * Instruct a service to perform an action.
     *
     * @param callback a callback to be run with the service unless this action was stopped.
     */
    @Override
    public ServiceAction<I> perform(final ServiceCallback<I> callback) {
        // A fresh action is returned when this rebinds, so callers should keep using the returned
        // one. The callback always gets this action's service, which may be null.
        ServiceAction<I> activity = this;
        if (!this.stopped) {
            if (!this.isPaused()) {
                this.connector.bind(this);
                activity = this.connector.get();
            }
            try {
                callback.use(this.interfaceClass.cast(this.service));
            }  catch (RemoteException e) {
                Log.e(TAG, Log.getStackTraceString(e));
            }
        } else {
            Log.d(TAG, "perform: Cannot perform action on service, service is stopped: "
                    + this.interfaceClass.getName());
        }
        return activity;
    }

    @Override
    public Class<? extends IInterface> getInterfaceClass() {
        return this.interfaceClass;
    }

    @Override
    public void stop() {
        // After stop, perform only logs and never runs the callback.
        this.connector.unbind(this);
        this.stopped = true;
    }
}

package app.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A wrapper encapsulating the binding and connecting of a bound service.
 *
 * @param <I> the type of {@link IInterface} required as a bound service.
 */
class ServiceBinder<I extends IInterface> implements ServiceBinding<I>, ServiceConnection {

    private static final String TAG = "f";
    private static final TimeUnit TIMEOUT_UNIT = TimeUnit.SECONDS;

    private final Class<I> interfaceClass;
    private final Class<? extends Service> serviceClass;
    private final Context context;
    private final ConnectionDispatcher dispatcher;

    private I service;
    private CountDownLatch connectedLatch;

    <S extends Service> ServiceBinder(final Context context,
                                      final Class<I> interfaceClass,
                                      final Class<S> serviceClass) {
        this.context = context;
        this.interfaceClass = interfaceClass;
        this.serviceClass = serviceClass;
        // The dispatcher forwards connection events back to this binder on its own single thread,
        // so the latch is counted down off the caller's thread.
        this.dispatcher = new ConnectionDispatcher(this);
        // This latch is counted down once, on the first connection. Later waits return at once,
        // even after a disconnect.
        this.connectedLatch = new CountDownLatch(1);
    }

    public ServiceBinding<I> bindWithoutCallback() {
        return bind(null);
    }

    /**
     * Bind to the service and register the {@link ServiceConnection} callbacks.
     */
    @Override
    public ServiceBinding<I> bind(final Pausable callback) {
        Log.d(TAG, "bind");
        // The callback is registered before binding, so it is already listed when the connection
        // event is dispatched.
        dispatcher.addCallback(callback);
        final ComponentName name = new ComponentName(context, serviceClass);
        final int flag = Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT;
        final Intent intent = new Intent().setComponent(name);
        if (context.bindService(intent, dispatcher, flag)) {
            Log.d(TAG, "bind: successfully bound to screenshot service");
        } else {
            Log.w(TAG, "bind: failed to bind screenshot service");
            // Android expects unbindService even after bindService returns false. The callback is
            // dropped so it gets no connection events.
            context.unbindService(dispatcher);
            dispatcher.removeCallback(callback);
        }
        return this;
    }

    /**
     * Get a 'connected' service instance (or wait for it to be connected if it isn't already).
     *
     * @return a {@link ConnectedServiceAction} bound and connected to the service specified by this
     * class is service fetching was successful.  If service binding fails for any reason, a
     * {@link NoOpServiceAction} will be returned in order to make the run the {@link ServiceCallback}
     * pointless.
     */
    @Override
    public synchronized ServiceAction<I> get() {
        Log.d(TAG, "get");

        ServiceAction<I> result = null;

        boolean timedOut = false;
        boolean interrupted = false;

        // Wait for connection if necessary
        if (service == null) {
            try {
                Log.d(TAG, "get: waiting for service interface");
                // This blocks for at most 5 seconds. await returns false on timeout.
                timedOut = !connectedLatch.await(5, TIMEOUT_UNIT);
            } catch (InterruptedException e) {
                interrupted = true;
                Log.w(TAG, "Timed out waiting for service to connect", e);
            }
        } else {
            Log.d(TAG, "get: service already connected");
        }

        if (timedOut || interrupted) {
            Log.w(TAG, "Unable to get bound service: "
                    + "expired [" + timedOut + "] "
                    + "interrupted [" + interrupted + "]");
            // On timeout or interrupt the binding is dropped and a NoOpServiceAction is returned,
            // so later commands do nothing.
            try {
                context.unbindService(dispatcher);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "get: service connection was not registered", e);
            }
            result = new NoOpServiceAction<>(interfaceClass);
        } else {
            Log.d(TAG, "Successfully got bound service");
            result = new ConnectedServiceAction<>(this, this.service, interfaceClass);
            // The action is returned paused, so the first perform on it runs without binding
            // again.
            result.pause();
        }

        return result;
    }

    @Override
    public void onServiceConnected(final ComponentName service, final IBinder binder) {
        Log.d(TAG, "onServiceConnected");
        Log.i(TAG, "onServiceConnected: service connected: " + service);
        // A null binder leaves service null but still releases waiters, so get() may hand out an
        // action whose callback receives null.
        if (binder != null) {
            this.service = interfaceClass.cast(ScreenshotApi.ScreenshotStub.asInterface(binder));
        }
        this.connectedLatch.countDown();
    }

    @Override
    public void onServiceDisconnected(final ComponentName service) {
        Log.d(TAG, "onServiceDisconnected");
        Log.i(TAG, "onServiceDisconnected: service disconnected: " + service);
        this.service = null;
    }

    @Override
    public void unbind(final Pausable callback) {
        // The callback may be null, and then only the connection is unbound.
        this.context.unbindService(dispatcher);
        if (callback != null)
            dispatcher.removeCallback(callback);
        this.service = null;
    }
}

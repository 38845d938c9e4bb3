package app.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A 'proxy' helper class that dispatches the service connection events out to all of its
 * callbacks utilising a single background thread.
 */
class ConnectionDispatcher implements ServiceConnection {

    /**
     * A single thread keeps connection events and callback notifications in arrival order.
     */
    private final ExecutorService executor;
    private final ServiceConnection delegate;
    private final List<Pausable> pendingCallbacks = new ArrayList<>();
    private final Object pendingLock = new Object();

    ConnectionDispatcher(final ServiceConnection delegate) {
        this.delegate = delegate;
        this.executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder service) {
        executor.submit(() -> {
            delegate.onServiceConnected(name, service);
            synchronized (pendingLock) {
                for (Pausable callback : pendingCallbacks) {
                    // Each pause is submitted, not run inline, so it runs after this event's
                    // delegate update and outside pendingLock.
                    executor.submit(callback::pause);
                }
            }
        });
    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {
        executor.submit(() -> {
            delegate.onServiceDisconnected(name);
            synchronized(pendingLock) {
                for (Pausable callback : pendingCallbacks) {
                    // Resume lets each action rebind on its next perform.
                    executor.submit(callback::resume);
                }
            }
        });
    }

    public void addCallback(Pausable callback) {
        // Null callbacks are ignored. Duplicates are added and removed one entry at a time.
        if (callback != null) {
            synchronized (this.pendingLock) {
                this.pendingCallbacks.add(callback);
            }
        }
    }

    public void removeCallback(Pausable callback) {
        if (callback != null) {
            synchronized (this.pendingLock) {
                this.pendingCallbacks.remove(callback);
            }
        }
    }
}

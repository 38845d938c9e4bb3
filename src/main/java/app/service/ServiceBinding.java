package app.service;

import android.os.IInterface;

/**
 * Binds, hands out a ServiceAction for commands, and unbinds the service.
 */
interface ServiceBinding<I extends IInterface> {

    void unbind(Pausable callback);

    ServiceBinding<I> bind(Pausable callback);

    ServiceAction<I> get();
}

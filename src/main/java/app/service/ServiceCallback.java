package app.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Runs a command against a connected service. ConnectedServiceAction catches the RemoteException.
 */
public interface ServiceCallback<I extends IInterface> {

    void use(final I serviceApi) throws RemoteException;
}

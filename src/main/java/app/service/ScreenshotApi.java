package app.service;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface with a single call that returns a screenshot Bitmap, or null.
 */
public interface ScreenshotApi extends IInterface {

    Bitmap captureScreenshot() throws RemoteException;

    abstract class ScreenshotStub extends Binder implements ScreenshotApi {

        public ScreenshotStub() {
            // The descriptor string must match exactly on the stub and proxy sides, and
            // enforceInterface checks it.
            this.attachInterface(this,
                    "com.ralbefen.services.IScreenshotService");
        }

        public static ScreenshotApi asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Within the same process the stub itself is returned, and calls skip parceling.
            IInterface local = obj.queryLocalInterface(
                    "com.ralbefen.services.IScreenshotService");
            if (local != null && local instanceof ScreenshotApi) {
                return (ScreenshotApi) local;
            }
            return new ScreenshotProxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.ralbefen.services.IScreenshotService");
                    return true;
                }
                case TRANSACTION_captureScreenshot: {
                    data.enforceInterface("com.ralbefen.services.IScreenshotService");
                    Bitmap result = this.captureScreenshot();
                    // Reply layout is the exception header, then int 1 followed by the bitmap, or
                    // int 0 for null. The proxy reads it in this order.
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class ScreenshotProxy implements ScreenshotApi {

            private IBinder remote;

            ScreenshotProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public Bitmap captureScreenshot() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Bitmap result;
                try {
                    data.writeInterfaceToken("com.ralbefen.services.IScreenshotService");
                    // Flags 0 make this a synchronous call that waits for the reply.
                    this.remote.transact(TRANSACTION_captureScreenshot, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Bitmap.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                } finally {
                    // The parcels go back to the pool even when the transaction throws.
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }

        /**
         * This is the first application-defined code, and both sides must use the same value.
         */
        private static final int TRANSACTION_captureScreenshot = IBinder.FIRST_CALL_TRANSACTION;
    }
}

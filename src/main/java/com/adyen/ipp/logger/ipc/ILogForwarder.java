/*
 * Binder interface for sending log Bundles between processes. Stub receives calls: it checks the
 * interface token, then turns transaction 1 into a forwardLog call. Default does nothing and has
 * no binder.
 */
package com.adyen.ipp.logger.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILogForwarder extends IInterface {
    void forwardLog(Bundle bundle) throws RemoteException;

    class _Parcel {
    }

    public static abstract class Stub extends Binder implements ILogForwarder {
        public static int transactionCode;

        @Override
        public final IBinder asBinder() {
            return this;
        }

        public Stub() {
            attachInterface(this, "com.adyen.ipp.logger.ipc.ILogForwarder");
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 to 16777215 are the user call range. For these the caller's token must match
            // the descriptor, or enforceInterface throws.
            if (1 <= code && code < 16777216) {
                data.enforceInterface("com.adyen.ipp.logger.ipc.ILogForwarder");
            }
            // INTERFACE_TRANSACTION's reply is the descriptor string, and no token is checked.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString("com.adyen.ipp.logger.ipc.ILogForwarder");
                return true;
            }
            if (code == 1) {
                // A leading int says whether a Bundle follows: 0 gives a null bundle, and any
                // other value reads one through Bundle.CREATOR.
                Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                forwardLog(bundle);
                // No reply data is written for this call.
                return true;
            }
            // Any other code falls back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }

    class Default implements ILogForwarder {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override // com.adyen.ipp.logger.ipc.ILogForwarder
        public final void forwardLog(Bundle payload) {
        }
    }
}

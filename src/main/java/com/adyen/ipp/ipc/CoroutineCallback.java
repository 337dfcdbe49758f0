/*
 * Binder interface for one completion signal: a Stub subclass implements onComplete, and
 * asInterface casts a binder back to it by descriptor.
 */
package com.adyen.ipp.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface (in-process: a client reaches the local object through queryLocalInterface).
 */
public interface CoroutineCallback extends IInterface {
    void onComplete() throws RemoteException;

    abstract class Stub extends Binder implements CoroutineCallback {
        private static final String DESCRIPTOR = "com.adyen.ipp.ipc.CoroutineCallback";

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface on it returns itself.
            attachInterface(this, DESCRIPTOR);
        }

        public static CoroutineCallback asInterface(IBinder binder) {
            // Null for a null binder, and also null for a binder with no local object under
            // DESCRIPTOR.
            return binder == null ? null : (CoroutineCallback) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

/*
 * Binder interface with a single close call: a Stub subclass implements it, and asInterface finds
 * the object again from its binder.
 */
package com.adyen.ipp.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface (in-process: a client reaches the local object through queryLocalInterface).
 */
public interface FlowReference extends IInterface {
    void close() throws RemoteException;

    abstract class Stub extends Binder implements FlowReference {
        private static final String DESCRIPTOR = "com.adyen.ipp.ipc.FlowReference";

        public Stub() {
            // Ties this object to DESCRIPTOR, which asInterface looks it up by.
            attachInterface(this, DESCRIPTOR);
        }

        public static FlowReference asInterface(IBinder binder) {
            // Returns null when the binder is null or holds no local object under DESCRIPTOR.
            return binder == null ? null : (FlowReference) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

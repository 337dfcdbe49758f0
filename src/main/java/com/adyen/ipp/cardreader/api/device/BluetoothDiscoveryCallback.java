/*
 * Receives Bluetooth discovery results one Bundle per onResult call;
 * DeviceManagerBinder.startBluetoothDiscovery takes it as its callback.
 */
package com.adyen.ipp.cardreader.api.device;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface (in-process: a client reaches the local object through queryLocalInterface).
 */
public interface BluetoothDiscoveryCallback extends IInterface {
    void onResult(Bundle result) throws RemoteException;

    abstract class Stub extends Binder implements BluetoothDiscoveryCallback {
        private static final String DESCRIPTOR = "com.adyen.ipp.cardreader.api.device.BluetoothDiscoveryCallback";

        public Stub() {
            // Registering under DESCRIPTOR makes queryLocalInterface on this binder return this
            // object, which asInterface relies on.
            attachInterface(this, DESCRIPTOR);
        }

        public static BluetoothDiscoveryCallback asInterface(IBinder binder) {
            // Null for a null binder, and also when no object is attached under DESCRIPTOR, as for
            // a binder from another process.
            return binder == null ? null : (BluetoothDiscoveryCallback) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

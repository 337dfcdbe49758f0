/*
 * Receives the known devices in one Bundle through onKnownDevices, as the callback of
 * DeviceManagerBinder.getKnownDevices.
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
public interface KnownDevicesCallback extends IInterface {
    void onKnownDevices(Bundle devices) throws RemoteException;

    abstract class Stub extends Binder implements KnownDevicesCallback {
        private static final String DESCRIPTOR = "com.adyen.ipp.cardreader.api.device.KnownDevicesCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the object attached under DESCRIPTOR, cast to this interface; null when the
         * binder is null or has none attached.
         */
        public static KnownDevicesCallback asInterface(IBinder binder) {
            return binder == null ? null : (KnownDevicesCallback) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder.
            return this;
        }
    }
}

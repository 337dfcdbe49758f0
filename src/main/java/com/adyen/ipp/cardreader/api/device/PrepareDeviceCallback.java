/*
 * Receives the result of preparing a card reader for a transaction as a Bundle through
 * onPrepareDevice. DeviceManagerBinder.prepareDeviceForTransaction takes it together with the
 * reader, which is also passed as a Bundle.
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
public interface PrepareDeviceCallback extends IInterface {
    void onPrepareDevice(Bundle prepareResult) throws RemoteException;

    abstract class Stub extends Binder implements PrepareDeviceCallback {
        private static final String DESCRIPTOR = "com.adyen.ipp.cardreader.api.device.PrepareDeviceCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Gives null both for a null binder and for one holding no object under DESCRIPTOR.
         */
        public static PrepareDeviceCallback asInterface(IBinder binder) {
            return binder == null ? null : (PrepareDeviceCallback) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

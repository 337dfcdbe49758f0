/*
 * Receives the firmware update state as a Bundle through onFirmwareUpdateState.
 * DeviceManagerBinder.firmwareUpdateState takes it and returns nothing, so the state comes only
 * through this callback.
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
public interface FirmwareUpdateStateCallback extends IInterface {
    void onFirmwareUpdateState(Bundle state) throws RemoteException;

    abstract class Stub extends Binder implements FirmwareUpdateStateCallback {
        private static final String DESCRIPTOR = "com.adyen.ipp.cardreader.api.device.FirmwareUpdateStateCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static FirmwareUpdateStateCallback asInterface(IBinder binder) {
            // A null binder yields null; otherwise the result is the object attached under
            // DESCRIPTOR, or null if none is.
            return binder == null ? null : (FirmwareUpdateStateCallback) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

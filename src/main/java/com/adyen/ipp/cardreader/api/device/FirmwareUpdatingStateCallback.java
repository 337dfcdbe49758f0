/*
 * Receives each firmware updating state as a Bundle through onFirmwareUpdatingState. Both
 * startFirmwareUpdate and startDockFirmwareUpdate on DeviceManagerBinder take it and return a
 * FlowReference.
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
public interface FirmwareUpdatingStateCallback extends IInterface {
    void onFirmwareUpdatingState(Bundle state) throws RemoteException;

    abstract class Stub extends Binder implements FirmwareUpdatingStateCallback {
        private static final String DESCRIPTOR = "com.adyen.ipp.cardreader.api.device.FirmwareUpdatingStateCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static FirmwareUpdatingStateCallback asInterface(IBinder binder) {
            // Null in, null out; a binder without an object attached under DESCRIPTOR also gives
            // null rather than a proxy.
            return binder == null ? null : (FirmwareUpdatingStateCallback) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

/*
 * Receives a firmware update summary as a Bundle through onFirmwareUpdateSummary. It is the
 * callback of DeviceManagerBinder.dockFirmwareUpdateSummary, which itself returns nothing.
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
public interface FirmwareUpdateSummaryCallback extends IInterface {
    void onFirmwareUpdateSummary(Bundle state) throws RemoteException;

    abstract class Stub extends Binder implements FirmwareUpdateSummaryCallback {
        private static final String DESCRIPTOR = "com.adyen.ipp.cardreader.api.device.FirmwareUpdateSummaryCallback";

        public Stub() {
            // Must run before the stub is handed out: without this registration
            // queryLocalInterface would find nothing and asInterface would return null.
            attachInterface(this, DESCRIPTOR);
        }

        public static FirmwareUpdateSummaryCallback asInterface(IBinder binder) {
            return binder == null ? null : (FirmwareUpdateSummaryCallback) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

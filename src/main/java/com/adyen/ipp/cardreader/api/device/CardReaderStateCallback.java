/*
 * Receives card reader connection states as Bundles through onCardReaderState;
 * DeviceManagerBinder.connectionState takes it and returns a FlowReference.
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
public interface CardReaderStateCallback extends IInterface {
    void onCardReaderState(Bundle state) throws RemoteException;

    abstract class Stub extends Binder implements CardReaderStateCallback {
        private static final String DESCRIPTOR = "com.adyen.ipp.cardreader.api.device.CardReaderStateCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Casts whatever queryLocalInterface finds under DESCRIPTOR; a null binder, or one with no
         * local object under that descriptor, gives null.
         */
        public static CardReaderStateCallback asInterface(IBinder binder) {
            return binder == null ? null : (CardReaderStateCallback) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

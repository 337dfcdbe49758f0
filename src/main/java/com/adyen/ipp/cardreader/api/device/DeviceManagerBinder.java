/*
 * The card reader and dock operations as a Binder interface. Operations that run over time, such
 * as discovery, state streams and firmware updates, return a FlowReference and take a typed
 * callback for their values. One-shot operations return nothing and answer through a
 * CoroutineCallback or a typed callback. Readers cross as Bundles, and USB hardware as the
 * platform's parcelable UsbDevice and UsbAccessory.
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
public interface DeviceManagerBinder extends IInterface {
    /**
     * Discovery results reach the BluetoothDiscoveryCallback; stopBluetoothDiscovery, below, takes
     * only a CoroutineCallback, not the FlowReference returned here.
     */
    com.adyen.ipp.ipc.FlowReference startBluetoothDiscovery(BluetoothDiscoveryCallback callback) throws RemoteException;
    void stopBluetoothDiscovery(com.adyen.ipp.ipc.CoroutineCallback callback) throws RemoteException;
    void connectCardReader(Bundle bundle, com.adyen.ipp.ipc.CoroutineCallback callback) throws RemoteException;
    void connectUsbDevice(android.hardware.usb.UsbDevice device, com.adyen.ipp.ipc.CoroutineCallback callback) throws RemoteException;
    void disconnect(com.adyen.ipp.ipc.CoroutineCallback callback) throws RemoteException;
    void firmwareUpdateState(FirmwareUpdateStateCallback callback) throws RemoteException;
    com.adyen.ipp.ipc.FlowReference startFirmwareUpdate(FirmwareUpdatingStateCallback callback) throws RemoteException;
    void getKnownDevices(KnownDevicesCallback callback) throws RemoteException;
    void prepareDeviceForTransaction(Bundle cardReader, PrepareDeviceCallback callback) throws RemoteException;
    com.adyen.ipp.ipc.FlowReference connectionState(CardReaderStateCallback callback) throws RemoteException;
    com.adyen.ipp.ipc.FlowReference dockConnectionState(DockStateCallback callback) throws RemoteException;
    void dockFirmwareUpdateSummary(FirmwareUpdateSummaryCallback callback) throws RemoteException;
    com.adyen.ipp.ipc.FlowReference startDockFirmwareUpdate(FirmwareUpdatingStateCallback callback) throws RemoteException;
    void refreshConnectionStateForAttachedDock(com.adyen.ipp.ipc.CoroutineCallback callback) throws RemoteException;
    /**
     * Takes the UsbAccessory itself, the same type a DockState.Attached carries.
     */
    void connectToDock(android.hardware.usb.UsbAccessory device, com.adyen.ipp.ipc.CoroutineCallback callback) throws RemoteException;
    /**
     * Takes a raw IBinder rather than a typed callback interface.
     */
    void registerClient(IBinder binder) throws RemoteException;
    /**
     * LogForwarderAdapter wraps the returned ILogForwarder so that logs are handed to it in a
     * bundle.
     */
    com.adyen.ipp.logger.ipc.ILogForwarder getLogForwarder() throws RemoteException;

    abstract class Stub extends Binder implements DeviceManagerBinder {
        private static final String DESCRIPTOR = "com.adyen.ipp.cardreader.api.device.DeviceManagerBinder";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static DeviceManagerBinder asInterface(IBinder binder) {
            // As in the callback stubs, this returns null for a null binder or for one with
            // nothing attached under DESCRIPTOR.
            return binder == null ? null : (DeviceManagerBinder) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

/*
 * Runs the card-reader device manager as a bound Android service that other processes reach over
 * Binder. onCreate initializes the app container, and onBind then returns whatever binderFactory
 * produces, by default a DeviceManagerBinderImpl resolved from CardReaderContainer. Each binder
 * call returns at once after launching a coroutine on the binder's shared scope, where a
 * per-operation lambda does the work and answers through the caller's callback. Streaming calls
 * also return a FlowReference built from the launched job, and registerClient ties the scope's
 * lifetime to the client process.
 */
package com.adyen.ipp.cardreader.device

import android.app.Service
import android.content.Intent
import android.hardware.usb.UsbAccessory
import android.hardware.usb.UsbDevice
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import com.adyen.ipp.cardreader.api.device.BluetoothDiscoveryCallback
import com.adyen.ipp.cardreader.api.device.CardReaderStateCallback
import com.adyen.ipp.cardreader.api.device.DeviceManagerBinder
import com.adyen.ipp.cardreader.api.device.DockStateCallback
import com.adyen.ipp.cardreader.api.device.FirmwareUpdateStateCallback
import com.adyen.ipp.cardreader.api.device.FirmwareUpdateSummaryCallback
import com.adyen.ipp.cardreader.api.device.FirmwareUpdatingStateCallback
import com.adyen.ipp.cardreader.api.device.KnownDevicesCallback
import com.adyen.ipp.cardreader.api.device.PrepareDeviceCallback
import com.adyen.ipp.cardreader.api.di.CardReaderContainer
import com.adyen.ipp.cardreader.logging.asStub
import com.adyen.ipp.core.android.ipc.ProcessEntryPoint
import com.adyen.ipp.core.android.ipc.ProcessEntryPointInitializer
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.di.propertyDelegateProvider
import com.adyen.ipp.core.di.container.AppContainer
import com.adyen.ipp.core.logging.api.IpcLogger
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.ipc.CoroutineCallback
import com.adyen.ipp.ipc.FlowReference
import com.adyen.ipp.logger.ipc.ILogForwarder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class DeviceManagerService : Service(), ProcessEntryPoint {

    init {
        // Touches the initializer object so that it is loaded with the service
        ProcessEntryPointInitializer
    }

    /**
     * Android calls this for each bind request, and each call goes through binderFactory, so
     * whether clients share one binder depends on what the factory returns.
     */
    override fun onBind(intent: Intent?): IBinder {
        return binderFactory()
    }

    /**
     * Android runs onCreate before any onBind, so the app container is initialized before
     * binderFactory is first invoked.
     */
    override fun onCreate() {
        super.onCreate()
        AppContainer.initialize(this)
    }

    /**
     * Binder stub whose methods all pass this instance, along with the caller's arguments and
     * callback, to a per-operation lambda.
     */
    class DeviceManagerBinderImpl(
        val deviceManager: LoggingDeviceManager,
        val logger: Logger,
        coroutineDispatcherProvider: CoroutineDispatcherProvider,
        val ipcLogReceiver: IpcLogger.IpcLogReceiver,
    ) : DeviceManagerBinder.Stub() {

        /**
         * The SupervisorJob keeps one failing operation from cancelling the scope or its siblings,
         * and the default dispatcher moves work off the Binder thread. Once this scope is
         * cancelled, coroutines launched on it later are cancelled before they run.
         */
        val coroutineScope = CoroutineScope(SupervisorJob() + coroutineDispatcherProvider.defaultDispatcher)

        /**
         * The stream lasts as long as its job, so the job is handed back as a FlowReference.
         */
        override fun startBluetoothDiscovery(callback: BluetoothDiscoveryCallback): FlowReference {
            val bluetoothDiscoveryJob = coroutineScope.launch {
                BluetoothDiscoveryFlowLambda(this@DeviceManagerBinderImpl, callback)()
            }

            return toFlowReference(bluetoothDiscoveryJob)
        }

        override fun stopBluetoothDiscovery(callback: CoroutineCallback) {
            coroutineScope.launch {
                StopBluetoothDiscoveryLambda(this@DeviceManagerBinderImpl, callback)()
            }
        }

        /**
         * The call returns before connecting starts, so the outcome reaches the client only
         * through the callback; the other void methods follow the same pattern.
         */
        override fun connectCardReader(bundle: Bundle, callback: CoroutineCallback) {
            coroutineScope.launch {
                ConnectCardReaderLambda(this@DeviceManagerBinderImpl, bundle, callback)()
            }
        }

        override fun connectUsbDevice(device: UsbDevice, callback: CoroutineCallback) {
            coroutineScope.launch {
                ConnectUsbDeviceLambda(this@DeviceManagerBinderImpl, device, callback)()
            }
        }

        override fun disconnect(callback: CoroutineCallback) {
            coroutineScope.launch {
                DisconnectLambda(this@DeviceManagerBinderImpl, callback)()
            }
        }

        /**
         * The argument order here is callback first, then binder, unlike the start and connect
         * lambdas.
         */
        override fun firmwareUpdateState(callback: FirmwareUpdateStateCallback) {
            coroutineScope.launch {
                FirmwareUpdateStateLambda(callback, this@DeviceManagerBinderImpl)()
            }
        }

        override fun startFirmwareUpdate(callback: FirmwareUpdatingStateCallback): FlowReference {
            val firmwareUpdateFlowJob = coroutineScope.launch {
                FirmwareUpdateFlowLambda(this@DeviceManagerBinderImpl, callback)()
            }

            return toFlowReference(firmwareUpdateFlowJob)
        }

        override fun getKnownDevices(callback: KnownDevicesCallback) {
            coroutineScope.launch {
                KnownDevicesNotifierLambda(callback, this@DeviceManagerBinderImpl)()
            }
        }

        /**
         * The card reader arrives as a raw Bundle, which is passed unread to the lambda after the
         * callback and binder.
         */
        override fun prepareDeviceForTransaction(cardReader: Bundle, callback: PrepareDeviceCallback) {
            coroutineScope.launch {
                PrepareDeviceResultLambda(callback, this@DeviceManagerBinderImpl, cardReader)()
            }
        }

        /**
         * Collection runs until the returned reference's job is cancelled or the scope ends.
         */
        override fun connectionState(callback: CardReaderStateCallback): FlowReference {
            val connectionStateCollectionJob = coroutineScope.launch {
                ConnectionStateLambda(this@DeviceManagerBinderImpl, callback)()
            }

            return toFlowReference(connectionStateCollectionJob)
        }

        override fun dockConnectionState(callback: DockStateCallback): FlowReference {
            val dockConnectionStateCollectionJob = coroutineScope.launch {
                DockConnectionStateLambda(this@DeviceManagerBinderImpl, callback)()
            }

            return toFlowReference(dockConnectionStateCollectionJob)
        }

        override fun dockFirmwareUpdateSummary(callback: FirmwareUpdateSummaryCallback) {
            coroutineScope.launch {
                DockFirmwareUpdateSummaryLambda(callback, this@DeviceManagerBinderImpl)()
            }
        }

        /**
         * This call takes the same callback type as startFirmwareUpdate but runs a separate lambda
         * with its own job and reference.
         */
        override fun startDockFirmwareUpdate(callback: FirmwareUpdatingStateCallback): FlowReference {
            val firmwareUpdateFlowJob = coroutineScope.launch {
                DockFirmwareUpdateFlowLambda(this@DeviceManagerBinderImpl, callback)()
            }

            return toFlowReference(firmwareUpdateFlowJob)
        }

        override fun refreshConnectionStateForAttachedDock(callback: CoroutineCallback) {
            coroutineScope.launch {
                RefreshDockStateLambda(this@DeviceManagerBinderImpl, callback)()
            }
        }

        override fun connectToDock(device: UsbAccessory, callback: CoroutineCallback) {
            coroutineScope.launch {
                ConnectToDockLambda(this@DeviceManagerBinderImpl, device, callback)()
            }
        }

        /**
         * When the client process dies, the whole scope is cancelled, which ends every operation
         * this binder launched. If the client binder is already dead, linkToDeath throws
         * RemoteException, which is only logged, so no cancellation gets registered.
         */
        override fun registerClient(binder: IBinder) {
            try {
                binder.linkToDeath({
                    coroutineScope.cancel()
                }, 0)
            } catch (e: RemoteException) {
                logger.e(
                    "DeviceManagerService",
                    "Client binder is dead before we could register a link to death.",
                    e,
                )
            }
        }

        /**
         * The IPC log receiver is exposed to the client as an ILogForwarder binder through asStub.
         */
        override fun getLogForwarder(): ILogForwarder {
            return ipcLogReceiver.asStub()
        }
    }


    companion object {

        /**
         * The factory is mutable, and onBind reads it on every bind, so assigning a new factory
         * affects only later binds.
         */
        var binderFactory: () -> DeviceManagerBinderImpl = ::getBinderImpl

        /**
         * The instance comes from CardReaderContainer's property delegate for this class in the
         * Downwards direction, and it is returned on the first read.
         */
        private fun getBinderImpl(): DeviceManagerBinderImpl {
            val impl: DeviceManagerBinderImpl by CardReaderContainer.propertyDelegateProvider(
                DeviceManagerBinderImpl::class,
                "",
                Container.Direction.Downwards,
            )
            return impl
        }
    }
}

/*
 * Client-side DeviceManager that forwards its calls to a remote DeviceManagerBinder obtained by
 * binding DeviceManagerService. DeviceManagerConnection writes the binder into activeBinderState.
 * One-shot calls go through withActiveBinder, which waits for a binder, runs one remote call and
 * falls back to a default. Streaming calls go through activeBinderFlow, which keeps a remote
 * subscription open while the flow is collected. bindToService has to run first: without it,
 * one-shot calls return their defaults and streams end empty once the binder timeout passes.
 */
package com.adyen.ipp.cardreader.device

import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbAccessory
import android.hardware.usb.UsbDevice
import com.adyen.ipp.cardreader.api.device.CardReader
import com.adyen.ipp.cardreader.api.device.CardReaderState
import com.adyen.ipp.cardreader.api.device.DeviceManager
import com.adyen.ipp.cardreader.api.device.DeviceManagerBinder
import com.adyen.ipp.cardreader.api.device.CardReaderDiscoveredInfo
import com.adyen.ipp.cardreader.api.device.dock.DockState
import com.adyen.ipp.cardreader.api.device.dock.firmware.AvailableDockFirmwareUpdate
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateState
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import com.adyen.ipp.cardreader.DockRefreshSuspend
import com.adyen.ipp.cardreader.UsbDeviceConnectAction
import com.adyen.ipp.cardreader.connect
import com.adyen.ipp.cardreader.connectCardReaderToBinder
import com.adyen.ipp.core.android.bundleBuilder
import com.adyen.ipp.core.logging.api.IpcLogger
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.ipc.FlowReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.suspendCancellableCoroutine

class DeviceManagerLocal(private val applicationContext: Context, private val coroutineScope: CoroutineScope, internal val logger: IpcLogger) :
    DeviceManager {

    /**
     * Holds the current remote binder, or null before connection and after a disconnect or failed
     * registration; both helpers below wait on it.
     */
    internal val activeBinderState = MutableStateFlow<DeviceManagerBinder?>(null)

    private val connection = DeviceManagerConnection(this)

    /**
     * Each binder is handed to buildFlow inside a channelFlow, and the remote callback sends into
     * that ProducerScope. flatMapConcat runs one inner flow at a time, so a later binder is used
     * only after the current inner flow ends.
     */
    private fun <T> activeBinderFlow(buildFlow: ProducerScope<T>.(DeviceManagerBinder) -> FlowReference): Flow<T> =
        activeBinderState.filterNotNull()
            .timeout(binderWaitTimeout)
            .flatMapConcat { binder ->
                channelFlow {
                    val reference = buildFlow(binder)
                    // Keeps the producer open until the collector cancels, then closes the
                    // FlowReference returned by the remote call.
                    awaitClose { reference.close() }
                }
            }
            .catch {
                // Errors are only logged here, including the TimeoutCancellationException raised
                // when no binder appears within binderWaitTimeout, so the flow just completes
                // without a failure.
                logger.e(TAG, "Remote flow failed", it)
            }

    // Completes with defaultValue when no binder answers in time or the remote call fails
    private suspend fun <T> withActiveBinder(defaultValue: T, block: suspend (DeviceManagerBinder) -> T): T =
        activeBinderState.filterNotNull()
            .timeout(binderWaitTimeout)
            .map { block(it) }
            .timeout(binderCollectWaitTimeout)
            .catch {
                // The second timeout bounds how long the block takes to yield a value. Example:
                // with no service bound, activeBinderState stays null and the first timeout fires.
                // This logs it, the flow completes empty, onEmpty emits defaultValue and first
                // returns it, so getKnownDevices gives an empty list.
                logger.e(TAG, "Remote call failed", it)
            }
            .onEmpty { emit(defaultValue) }
            .first()

    /**
     * Binds DeviceManagerService with BIND_AUTO_CREATE so that the service is created if needed;
     * any failure is logged and rethrown as DeviceManagerException.
     */
    @Throws(DeviceManagerException::class)
    fun bindToService() {
        return try {
            // If bindService returns false, require throws IllegalArgumentException, which the
            // catch handles like any other binding error.
            require(
                applicationContext.bindService(
                    Intent(applicationContext, DeviceManagerService::class.java),
                    connection,
                    Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT
                )
            )
        } catch (e: Exception) {
            logger.e(TAG, "Failed to bind to DeviceManagerService", e)
            try {
                // Android expects unbindService even when bindService returned false; a failure
                // here is only logged, so the original cause is the one rethrown.
                applicationContext.unbindService(connection)
            } catch (e: Exception) {
                logger.e(TAG, "Error during service unbind", e)
            }
            throw DeviceManagerException(e)
        }
    }

    override suspend fun connect(device: UsbDevice) {
        // With the Unit default, a connect request that finds no binder in time is dropped after
        // logging, and the call still returns normally.
        withActiveBinder(Unit) {
            UsbDeviceConnectAction(device)(it)
        }
    }

    override suspend fun connect(reader: CardReader) {
        withActiveBinder(Unit) {
            it.connectCardReaderToBinder(reader)
        }
    }

    override suspend fun connectToDock(accessory: UsbAccessory) {
        withActiveBinder(Unit) {
            it.connect(accessory)
        }
    }

    override suspend fun disconnect() {
        withActiveBinder(Unit) {
            // Suspends until the remote side invokes the callback built from this continuation.
            suspendCancellableCoroutine { continuation -> it.disconnect(continuation.toCallback()) }
        }
    }

    override suspend fun dockFirmwareUpdateSummary(): Result<AvailableDockFirmwareUpdate?> =
        withActiveBinder(Result.success<AvailableDockFirmwareUpdate?>(null)) {
            suspendCancellableCoroutine { continuation ->
                it.dockFirmwareUpdateSummary(DockFirmwareUpdateSummaryResultCallback(continuation, this@DeviceManagerLocal))
            }
        }

    /**
     * The fallback reports that no firmware update is available.
     */
    override suspend fun firmwareUpdateState(): Result<FirmwareUpdateState> = withActiveBinder(Result.success<FirmwareUpdateState>(FirmwareUpdateState.NoneAvailable)) {
        suspendCancellableCoroutine { continuation ->
            it.firmwareUpdateState(FirmwareUpdateStateResultCallback(continuation, this@DeviceManagerLocal))
        }
    }

    override suspend fun getKnownDevices(): List<CardReader> = withActiveBinder(emptyList()) {
        suspendCancellableCoroutine { continuation ->
            it.getKnownDevices(KnownDevicesResultCallback(continuation, this@DeviceManagerLocal))
        }
    }

    override suspend fun prepareDeviceForTransaction(reader: CardReader): Result<Unit> =
        withActiveBinder(Result.success(Unit)) {
            // The reader is parcelled under CardReader's simple class name, the same key
            // KnownDevicesResultCallback reads its list from.
            suspendCancellableCoroutine { continuation ->
                it.prepareDeviceForTransaction(bundleBuilder().apply { putParcelable(CardReader::class.simpleName, reader) }, PrepareDeviceResultCallback(continuation, this@DeviceManagerLocal))
            }
        }

    /**
     * Each result is sent into this flow's channel by BluetoothDiscoveryResultCallback, and the
     * remote subscription stays open while the flow is collected.
     */
    override fun startBluetoothDiscovery(): Flow<Result<List<CardReaderDiscoveredInfo>>> = activeBinderFlow { binder ->
        binder.startBluetoothDiscovery(BluetoothDiscoveryResultCallback(this@activeBinderFlow, this@DeviceManagerLocal))
    }

    override fun startDockFirmwareUpdate(): Flow<FirmwareUpdatingState> = activeBinderFlow { binder ->
        binder.startDockFirmwareUpdate(StartDockFirmwareUpdateCallback(this@activeBinderFlow, this@DeviceManagerLocal))
    }

    override fun startFirmwareUpdate(): Flow<FirmwareUpdatingState> = activeBinderFlow { binder ->
        binder.startFirmwareUpdate(StartFirmwareUpdateCallback(this@activeBinderFlow, this@DeviceManagerLocal))
    }

    override val connectionState: StateFlow<CardReaderState> by lazy {
        // Built on first access. SharingStarted.Eagerly then starts collecting in coroutineScope
        // at once, and the value stays Disconnected until the remote callback sends a state, or
        // for good if no binder ever arrives.
        activeBinderFlow<CardReaderState> { binder ->
            binder.connectionState(ConnectionStateCallback(this@activeBinderFlow, this@DeviceManagerLocal))
        }.stateIn(coroutineScope, SharingStarted.Eagerly, CardReaderState.Disconnected)
    }

    override val dockConnectionState: StateFlow<DockState> by lazy {
        // Same pattern as connectionState, starting from DockState.Disconnected.
        activeBinderFlow<DockState> { binder ->
            binder.dockConnectionState(DockConnectionStateCallback(this@activeBinderFlow, this@DeviceManagerLocal))
        }.stateIn(coroutineScope, SharingStarted.Eagerly, DockState.Disconnected)
    }

    override suspend fun refreshConnectionStateForAttachedDock() {
        withActiveBinder(Unit) {
            // A new DockRefreshSuspend is created for each call.
            DockRefreshSuspend().refreshDock(it)
        }
    }

    override suspend fun stopBluetoothDiscovery() {
        withActiveBinder(Unit) {
            suspendCancellableCoroutine { continuation -> it.stopBluetoothDiscovery(continuation.toCallback()) }
        }
    }

    companion object {
        private const val TAG = "DeviceManagerLocal"
    }
}

/*
 * Manages a single card reader connection over Bluetooth, USB or a dock, with at most one
 * connection attempt tracked at a time. Each connect call wraps its attempt in a lazily started
 * task. It cancels and joins the previously tracked task under a mutex, then starts and awaits the
 * new one. The manager state flow is the source for a derived public reader state. Disconnecting
 * tears down the active connector, the connection job and the cached reader. The previous
 * connector type decides how long to pause before reconnecting.
 */
package com.adyen.ipp.cardreader.device

import android.bluetooth.BluetoothDevice
import android.hardware.usb.UsbDevice
import android.os.Parcelable
import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.api.device.DeviceId
import com.adyen.ipp.api.internal.device.DeviceIdImpl
import com.adyen.ipp.cardreader.ConnectedReaderLogLambda
import com.adyen.ipp.cardreader.ConnectionCancelledException
import com.adyen.ipp.cardreader.MirivoReaderStateLambda
import com.adyen.ipp.cardreader.DeviceIdEmitLambda
import com.adyen.ipp.cardreader.publishConnectedDevice
import com.adyen.ipp.cardreader.api.device.CardReader
import com.adyen.ipp.cardreader.api.device.CardReaderConnection
import com.adyen.ipp.cardreader.api.device.CardReaderState
import com.adyen.ipp.cardreader.api.device.dock.DockPinPadId
import com.adyen.ipp.cardreader.device.connector.CardReaderConnector
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.cardreader.domain.ResolveCardReaderUseCase
import com.adyen.ipp.cardreader.logging.ParameterizedCardReaderLogger
import com.adyen.ipp.core.automation.AutomationEventManager
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class CardReaderConnectionManagerImpl(
    internal val applicationScope: CoroutineScope,
    private val resolveCardReaderUseCase: ResolveCardReaderUseCase,
    internal val devicesRepository: DevicesRepository,
    private val dockCardReaderConnector: CardReaderConnector<DockPinPadId>,
    private val usbCardReaderConnector: CardReaderConnector<UsbDevice>,
    private val bluetoothCardReaderConnector: CardReaderConnector<BluetoothDevice>,
    internal val parameterizedCardReaderLogger: ParameterizedCardReaderLogger,
    internal val logger: Logger,
    internal val automationEventManager: AutomationEventManager?,
) : CardReaderConnectionManager {

    internal val connectionMutex = Mutex()
    /**
     * Most recent connection task; read and replaced only while holding connectionMutex, and
     * cleared by disconnect.
     */
    private var currentTask: Deferred<Result<MirivoCardReader, CardReaderConnectionException>>? = null
    /**
     * Connector of the current connection, compared against the Bluetooth connector in
     * applyConnectDelay and closed by disconnectInternal.
     */
    internal var activeConnector: CardReaderConnector<*>? = null
    internal var connectionJob: Job? = null

    override var cardReader: MirivoCardReader? = null

    internal val mutableState =
        MutableStateFlow<DeviceConnectionManagerState>(DeviceConnectionManagerState.Disconnected)

    override val state = mutableState.asStateFlow()

    /**
     * Folds Disconnecting into Disconnected, so outside observers never see the intermediate
     * state; starts eagerly with Disconnected as its initial value.
     */
    override val connectionState = mutableState.map {
        when (it) {
            DeviceConnectionManagerState.Connecting -> CardReaderState.Connecting
            DeviceConnectionManagerState.Disconnecting -> CardReaderState.Disconnected
            DeviceConnectionManagerState.Disconnected -> CardReaderState.Disconnected
            is DeviceConnectionManagerState.Connected -> CardReaderState.Connected(it.cardReader)
        }
    }
        .onEach(ConnectedReaderLogLambda(this, null) as suspend (CardReaderState) -> Unit)
        .stateIn(applicationScope, SharingStarted.Eagerly, CardReaderState.Disconnected)

    /**
     * Starts with an empty id; applyConnectDelay compares a new Bluetooth device's address against
     * this value.
     */
    internal val mutableDeviceId =
        MutableStateFlow<DeviceId>(DeviceIdImpl("", DeviceConnectionType.Bluetooth))

    private val deviceId = mutableDeviceId.asStateFlow()

    override val readerState = deviceId

    override suspend fun connectBluetooth(
        bluetoothDevice: BluetoothDevice,
        reconnect: Boolean,
    ): Result<MirivoCardReader, CardReaderConnectionException> {
        // The connector is told about the device before any earlier attempt is cancelled in
        // connectWith.
        bluetoothCardReaderConnector.onReady(bluetoothDevice)
        logger.d(tag, "connectToBTDevice $reconnect")
        return connectWith(
            connector = bluetoothCardReaderConnector,
            input = bluetoothDevice,
            reconnect = reconnect,
            onState = { publishConnectedDevice(bluetoothDevice) },
        )
    }

    override suspend fun connectUsb(
        usbDevice: UsbDevice,
    ): Result<MirivoCardReader, CardReaderConnectionException> {
        logger.d(tag, "connectToUSBDevice")

        return connectWith(
            connector = usbCardReaderConnector,
            input = usbDevice,
            reconnect = true,
            onState = DeviceIdEmitLambda(this, usbDevice),
        )
    }

    override suspend fun connect(
        deviceId: DeviceId,
    ): Result<MirivoCardReader, CardReaderConnectionException> {
        // A device id that cannot be resolved fails immediately without touching the current task
        // or connection.
        val resolvedDevice = resolveCardReaderUseCase.resolveCardReader(deviceId)
            ?: return Err(CardReaderConnectionException.UnableToFindReader())

        return when (val connection = resolvedDevice.connection) {
            is CardReaderConnection.BluetoothConnection -> {
                // Requests resolved by id always connect with reconnect set to true, for Bluetooth
                // and dock alike.
                connectBluetooth(connection.bluetoothDevice, true)
            }

            is CardReaderConnection.UsbConnection -> {
                connectUsb(connection.usbDevice)
            }

            is CardReaderConnection.DockConnection -> {
                connectDock(connection.id, true)
            }
        }
    }

    override suspend fun connectDock(
        dockPinPadId: DockPinPadId,
        reconnect: Boolean,
    ): Result<MirivoCardReader, CardReaderConnectionException> {
        logger.d(tag, "connectToDockDevice $reconnect")

        return connectWith(
            connector = dockCardReaderConnector,
            input = dockPinPadId,
            reconnect = reconnect,
            onState = MirivoReaderStateLambda(this),
        )
    }

    @Suppress("LongParameterList")
    internal suspend fun <T : Parcelable> connectWith(
        connector: CardReaderConnector<T>,
        input: T,
        reconnect: Boolean,
        onState: suspend (MirivoCardReader) -> Unit,
    ): Result<MirivoCardReader, CardReaderConnectionException> {
        logger.d(tag, "connectWith $reconnect")
        // The task is created lazily so it cannot run until the previous attempt has been
        // cancelled and joined. It is still registered as currentTask first, so a later connect or
        // disconnect can cancel it.
        val task = applicationScope.async(start = CoroutineStart.LAZY) { connectAttempt(connector, input, reconnect, onState) }

        // Suspends until the old task has fully finished, so two attempts never run their
        // connection logic concurrently.
        cancelPreviousTask(task)

        task.start()

        return awaitConnectionResult(task)
    }

    internal suspend fun disconnectInternal() {
        // Idempotent: a second call, or a call made while already disconnecting, returns without
        // closing anything again.
        if (mutableState.value == DeviceConnectionManagerState.Disconnected
            || mutableState.value == DeviceConnectionManagerState.Disconnecting
        ) return

        logger.d(tag, "disconnecting")
        activeConnector?.close()
        // Disconnected is emitted before the connector reference and job are cleared, so observers
        // see the state change right after close.
        mutableState.emit(DeviceConnectionManagerState.Disconnected)
        activeConnector = null
        connectionJob?.cancel()
        connectionJob = null
        cardReader = null
    }

    /**
     * Turns cancellation caused by a newer connect request into an ordinary error result for the
     * superseded caller. Any other cancellation, such as the caller's own scope being cancelled,
     * stops the task and is rethrown.
     */
    internal suspend fun awaitConnectionResult(
        task: Deferred<Result<MirivoCardReader, CardReaderConnectionException>>,
    ): Result<MirivoCardReader, CardReaderConnectionException> {
        return try {
            task.await()
        } catch (e: CancellationException) {
            // The check also looks at the cause, because the exception passed to cancel may arrive
            // wrapped when rethrown from await.
            if (e is ConnectionCancelledException || e.cause is ConnectionCancelledException) {
                logger.d(tag, "Connection cancelled by newer request, returning graceful failure")
                return Err(CardReaderConnectionException.CancelledByNewRequest())
            }
            // NonCancellable lets the join complete even though the calling coroutine is already
            // cancelled, so the task does not outlive its caller.
            withContext(NonCancellable) {
                task.cancelAndJoin()
            }
            throw e
        }
    }

    internal suspend fun cancelPreviousTask(
        task: Deferred<Result<MirivoCardReader, CardReaderConnectionException>>,
    ) {
        // The swap and cancel happen under the lock, so concurrent callers each replace exactly
        // one predecessor. The join happens after the lock is released, so waiting on a slow
        // attempt does not block other callers from registering.
        val previousTask = connectionMutex.withLock {
            currentTask.also {
                currentTask = task
                if (it != null) {
                    logger.d(tag, "canceling old task")
                    // Cancelling with ConnectionCancelledException is what lets the old caller's
                    // awaitConnectionResult return CancelledByNewRequest instead of throwing.
                    it.cancel(ConnectionCancelledException())
                }
            }
        }

        if (previousTask != null) {
            logger.d(tag, "waiting for old task to finish")
            previousTask.join()
            logger.d(tag, "old task finished")
        }
    }

    override fun clearConnection() {
        // Does nothing when no reader is cached; the connection state is not changed.
        cardReader?.reset()
    }

    override suspend fun disconnect() {
        // Clearing currentTask under the lock means a connect that arrives afterwards finds
        // nothing left to cancel.
        val runningTask =
            connectionMutex.withLock { currentTask.also { currentTask = null }?.apply { cancel() } }

        runningTask?.join()
        // Teardown runs even if the caller is cancelled while joining, so the connector is still
        // closed.
        withContext(NonCancellable) {
            disconnectInternal()
        }
    }

    internal suspend fun applyConnectDelay(connector: CardReaderConnector<*>, btDevice: Any?) {
        // These flags are captured before disconnectInternal, which nulls activeConnector and
        // connectionJob.
        val hadActiveJob = connectionJob?.isActive == true
        val isPreviouslyBtConnector = activeConnector == bluetoothCardReaderConnector
        val isCurrentBtConnector = connector == bluetoothCardReaderConnector
        // True only when connecting to a Bluetooth device whose address differs from the current
        // device id.
        val isCurrentDiffThanPreviousBtInBT =
            isCurrentBtConnector
                    && btDevice is BluetoothDevice
                            && btDevice.address != deviceId.value.id

        disconnectInternal()
        // For example, going from Bluetooth to USB, or reconnecting to the same Bluetooth address,
        // waits 2000 ms. Switching to a different Bluetooth address falls through to the shorter
        // rule.
        if (isPreviouslyBtConnector && !isCurrentDiffThanPreviousBtInBT) {
            logger.d(
                tag,
                "Disconnecting from BT, applying extended delay of ${BT_RECONNECTION_DELAY_MS} ms"
            )
            delay(BT_RECONNECTION_DELAY_MS)

            return
        }

        // For example, a previous USB connection whose job was still active waits 100 ms, while
        // one with no active job waits not at all.
        if (hadActiveJob) {
            logger.d(tag, "delaying for $DELAY_MILLIS ms")
            delay(DELAY_MILLIS)
        }
    }

    private companion object {
        const val tag = "CardReaderConnectionManagerImpl"
        /**
         * Pause in milliseconds after tearing down a connection whose job was still active.
         */
        const val DELAY_MILLIS = 100L
        /**
         * Pause in milliseconds after tearing down a Bluetooth connection, unless the next target
         * is a different Bluetooth device.
         */
        const val BT_RECONNECTION_DELAY_MS = 2_000L
    }
}

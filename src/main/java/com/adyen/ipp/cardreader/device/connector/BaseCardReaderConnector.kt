/*
 * Shared connect and close logic for connectors that drive a MirivoCardReader. A subclass connects
 * through connectDevice, which calls establishConnection to start the reader and wait up to
 * timeout for a Connected state, then turns any failure into a CardReaderConnectionException.
 * launchConnection then registers a disconnect listener that closes the connector, and starts a
 * job that passes every reader state to MirivoStateCollector. close() cancels that job, removes
 * the listener, resets the reader and moves connectionState through Disconnecting to Disconnected.
 */
package com.adyen.ipp.cardreader.device.connector

import com.adyen.ipp.cardreader.device.CardReaderConnectionException
import com.adyen.ipp.cardreader.device.connector.CardReaderConnector.ConnectorState
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.methodCall
import com.adyen.ipp.core.logging.api.v
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.runSuspendCatching
import com.github.michaelbull.result.fold
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

internal abstract class BaseCardReaderConnector<T>(
    val applicationScope: CoroutineScope,
    val logger: Logger,
) : CardReaderConnector<T> {
    abstract val tag: String
    /**
     * Upper bound that awaitConnectedState waits for the Connected state; subclasses may override
     * it.
     */
    open val timeout: Duration = 5.seconds

    /**
     * Read by releaseConnection to reset the reader; close sets it to null, so a second close
     * finds no reader to reset.
     */
    var cardReader: MirivoCardReader? = null
    var connectionJob: Job? = null
    /**
     * Passed by close to releaseConnection, where it only appears in log messages.
     */
    var connectionId: Int = 0

    val mutableConnectionState = MutableStateFlow<ConnectorState>(ConnectorState.Disconnected)
    final override val connectionState: StateFlow<ConnectorState> = mutableConnectionState.asStateFlow()

    final override suspend fun close() {
        logger.d(tag, "disconnecting is called")
        // Disconnecting is emitted before any teardown so observers see the shutdown begin before
        // the reader is reset.
        mutableConnectionState.emit(ConnectorState.Disconnecting)
        // Stops forwarding reader states, so states produced while the reader is reset are not
        // passed on.
        connectionJob?.cancel()
        connectionJob = null
        // drop the release callback so closing does not trigger it again
        cardReader?.setDisconnectListener(null)
        // Subclass cleanup runs before the reader is reset and before Disconnected is emitted.
        onDisconnected()
        logger.d(tag, "close emitted DISCONNECTED")
        releaseConnection(connectionId)
        cardReader = null
        mutableConnectionState.emit(ConnectorState.Disconnected)
    }

    open fun onDisconnected() {
    }

    suspend fun connectDevice(reader: MirivoCardReader): Result<MirivoCardReader, CardReaderConnectionException> {
        // A timeout makes awaitConnectedState throw IllegalStateException, which is not a
        // CardReaderConnectionException, so it becomes DeviceConnectionFailure here.
        return establishConnection(reader).fold(
            success = {
                Ok(reader)
            },
            failure = {
                logger.d(tag, "connectDevice failed", it)
                Err(it as? CardReaderConnectionException ?: CardReaderConnectionException.DeviceConnectionFailure())
            }
        )
    }

    open suspend fun establishConnection(reader: MirivoCardReader): Result<Unit, Throwable> {
        // runSuspendCatching rethrows CancellationException, so a cancelled caller is cancelled
        // rather than handed an Err.
        return runSuspendCatching {
            logger.methodCall(tag, "establishConnection")
            reader.connect()
            awaitConnectedState(reader)
        }
    }

    suspend fun awaitConnectedState(reader: MirivoCardReader) {
        // withTimeoutOrNull yields null on timeout, and error then throws, which
        // establishConnection catches.
        withTimeoutOrNull(timeout) {
            reader.state.filterIsInstance<MirivoCardReader.MirivoCardReaderState.Connected>().first()
        } ?: error("Couldn't connect with timeout $timeout!")
    }

    fun releaseConnection(connectionId: Int) {
        val reader = cardReader
        if (reader != null) {
            logger.d(tag, "attempting to release connection id $connectionId  and current id is ${reader.getConnectionInterface().port}")
            reader.reset()
            logger.d(tag, "Pinpad $connectionId released")
        }
    }

    suspend fun launchConnection(reader: MirivoCardReader, connectionId: Int) {
        // The listener is set before the state job starts, so a release reported at any point
        // after this call closes the connector.
        scheduleRelease(reader, connectionId)
        // Cancels any earlier job so only one collector follows reader states at a time.
        connectionJob?.cancel()
        // follows the reader's state for as long as this connection is active
        connectionJob = applicationScope.launch {
            reader.state.collect { state ->
                logger.v(tag, "reader state $state")
                MirivoStateCollector(this@BaseCardReaderConnector).emit(state)
            }
        }
    }

    fun scheduleRelease(reader: MirivoCardReader, connectionId: Int) {
        // closes this connector once the reader reports the pinpad as released
        reader.setDisconnectListener {
            logger.v(tag, "pinpad $connectionId released, disconnecting 1")
            // close suspends but the listener is a plain callback, so close is launched in the
            // application scope.
            applicationScope.launch { close() }
        }
    }
}

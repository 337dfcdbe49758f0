/*
 * Runs one card reader connection attempt for the manager, with all shared manager state
 * (activeConnector, connectionJob, cardReader, mutableState) touched only under connectionMutex.
 * First it makes the connector active and starts a job that mirrors the connector's states into
 * the manager through ConnectorStateMapper. It then connects without the lock. Next it either
 * stores the reader and runs block, or resets state on failure. Cancellation at any point clears
 * state if this connector is still active, then rethrows.
 */
package com.adyen.ipp.cardreader.device

import com.adyen.ipp.api.device.DeviceId
import com.adyen.ipp.cardreader.device.connector.CardReaderConnector
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.w
import com.github.michaelbull.result.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal suspend fun <T> CardReaderConnectionManagerImpl.connectAttempt(
    connector: CardReaderConnector<T>,
    deviceId: T,
    skipRetryDelay: Boolean,
    block: suspend (MirivoCardReader) -> Unit
): Result<MirivoCardReader, CardReaderConnectionException> = try {
    val cardReaderConnector = connector
    // Swapping the active connector and its state job under the lock keeps two attempts from
    // interleaving, and cancelling the old job means only one connector's states reach
    // mutableState.
    connectionMutex.withLock {
        applyConnectDelay(cardReaderConnector, deviceId)
        activeConnector = cardReaderConnector
        connectionJob?.cancel()

        connectionJob = applicationScope.launch {
            cardReaderConnector.connectionState
                .collect(
                    ConnectorStateMapper(
                        this@connectAttempt
                    )
                )
        }
    }

    // Called outside the mutex so a long connect does not hold up a newer attempt that wants to
    // take over.
    val result =
        cardReaderConnector.connectInternal(deviceId, skipRetryDelay)

    // The lock is not held while connecting, so another attempt may have become active meanwhile.
    connectionMutex.withLock {
        val isCurrentConnectingReader = activeConnector == cardReaderConnector
        // A stale attempt changes no shared state and only hands its result back to the caller.
        if (isCurrentConnectingReader) {
            if (result.isOk) {
                val cardReader = result.value
                logger.d("CardReaderConnectionManagerImpl", "Connection SUCCESS")
                this@connectAttempt.cardReader = cardReader
                // block runs while connectionMutex is held, and kotlinx Mutex is not reentrant, so
                // block must not lock it again.
                block(cardReader)
            } else if (result.isErr) {
                val error = result.error
                // On failure the manager reports Disconnected and drops connector, state job and
                // reader, so the next attempt starts from nothing.
                mutableState.emit(DeviceConnectionManagerState.Disconnected)
                logger.w("CardReaderConnectionManagerImpl", "Connection failed", error)
                activeConnector = null
                connectionJob?.cancel()
                connectionJob = null
                this@connectAttempt.cardReader = null
            }
        }
    }
    result
} catch (e: CancellationException) {
    // NonCancellable lets the cleanup suspend on the mutex although the coroutine is already
    // cancelled; otherwise withLock would throw at once and skip the reset.
    withContext(NonCancellable) {
        connectionMutex.withLock {
            if (activeConnector == connector) {
                activeConnector = null
                connectionJob?.cancel()
                connectionJob = null
                cardReader = null
            }
        }
    }
    // Rethrowing keeps cancellation propagating to the caller's scope.
    throw e
}

/*
 * Connects to a card reader on a dock pin pad, plugging dock-specific steps into the shared
 * connector base class. connectInternal draws a fresh connection id, emits Connecting and checks
 * that the dock's current pin pad source matches the requested dock, then hands off to
 * connectDockWithRetry. That method builds a reader, connects it and either launches the
 * connection or releases it and tries once more. Every path that gives up emits Disconnected and
 * returns an Err.
 */
package com.adyen.ipp.cardreader.device.connector

import com.adyen.ipp.cardreader.api.device.dock.DockPinPadId
import com.adyen.ipp.cardreader.device.CardReaderConnectionException
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReaderFactory
import com.adyen.ipp.cardreader.device.dock.DockConnectionManager
import com.adyen.ipp.cardreader.device.dock.DockPinPadSource
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.i
import com.adyen.ipp.core.logging.api.w
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onFailure
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

internal class DockCardReaderConnector(
    private val connectionManager: DockConnectionManager,
    applicationScope: CoroutineScope,
    private val connectionIdManager: ConnectionIdManager,
    private val mirivoCardReaderFactory: MirivoCardReaderFactory,
    logger: Logger,
) : BaseCardReaderConnector<DockPinPadId>(applicationScope, logger) {

    override val timeout: Duration = defaultTimeout

    override val tag = "DockCardReaderConnector"

    override suspend fun connectInternal(input: DockPinPadId, isRetry: Boolean): Result<MirivoCardReader, CardReaderConnectionException> {
        // A new id is drawn on each call, and the inner retry below reuses this same id.
        connectionId = connectionIdManager.next()
        logger.d(tag, "connectToDockDevice $isRetry")
        logger.d(tag, "generated new connectionId $connectionId")
        mutableConnectionState.emit(CardReaderConnector.ConnectorState.Connecting)

        // Only use the dock's pin pad source when it belongs to the requested dock
        val source = connectionManager.pinPadSource
            ?.takeIf { it.dockId == input.id }
            ?: return run {
                // A null source and a source for another dock both end here: Disconnected is
                // emitted so observers don't stay in Connecting, and no reader is built.
                val ex = CardReaderConnectionException.UnableToFindReader()
                logger.w(tag, "Failed to resolve dock source", ex)
                mutableConnectionState.emit(CardReaderConnector.ConnectorState.Disconnected)
                Err(ex)
            }

        return connectDockWithRetry(input, connectionId, isRetry, source)
    }

    private suspend fun connectDockWithRetry(
        pin: DockPinPadId,
        connectionId: Int,
        retry: Boolean,
        source: DockPinPadSource,
    ): Result<MirivoCardReader, CardReaderConnectionException> {
        // The reader is stored in cardReader before connecting, and it is cleared only after the
        // last attempt fails.
        val reader = mirivoCardReaderFactory
            .createDockReader(connectionId, source)
            .also { cardReader = it }

        val res = connectDevice(reader)
        if (res.isOk) {
            logger.d(tag, "connect $connectionId SUCCESS")
            launchConnection(reader, connectionId)
        }
        // The return inside this lambda exits the whole function, so a retry's result replaces the
        // first failure. Passing false ends the recursion after two attempts, and the original Err
        // is returned.
        return res.onFailure {
            releaseConnection(connectionId)
            if (retry) {
                logger.i(tag, "initial connection failed, retrying once")
                // Retries at once, with no delay, reusing the same connection id and source.
                return connectDockWithRetry(pin, connectionId, false, source)
            } else {
                logger.w(tag, "connectToDockDevice $connectionId failed", it)
                cardReader = null
                mutableConnectionState.emit(CardReaderConnector.ConnectorState.Disconnected)
            }
        }
    }

    companion object {
        val defaultTimeout = 5.seconds
    }
}

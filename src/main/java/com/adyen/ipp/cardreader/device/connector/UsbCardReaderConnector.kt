/*
 * Connects to a card reader attached over USB, using the shared connector base class for state and
 * connection handling. connectInternal draws a fresh connection id, emits Connecting and calls
 * connectUsbWithRetry. That method builds a USB reader from the device and the Android context,
 * connects it, and on success launches the connection. A failed first attempt is released and
 * retried once after a short delay. A failed final attempt clears cardReader and emits
 * Disconnected.
 */
package com.adyen.ipp.cardreader.device.connector

import android.content.Context
import android.hardware.usb.UsbDevice
import com.adyen.ipp.cardreader.device.CardReaderConnectionException
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReaderFactory
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.i
import com.adyen.ipp.core.logging.api.w
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

internal class UsbCardReaderConnector(
    private val context: Context,
    applicationScope: CoroutineScope,
    private val connectionIdManager: ConnectionIdManager,
    private val mirivoCardReaderFactory: MirivoCardReaderFactory,
    logger: Logger,
) : BaseCardReaderConnector<UsbDevice>(applicationScope, logger) {

    override val timeout: Duration = defaultTimeout

    override val tag = "UsbCardReaderConnector"

    override suspend fun connectInternal(input: UsbDevice, isRetry: Boolean): Result<MirivoCardReader, CardReaderConnectionException> {
        // Each call gets a new id, and the delayed retry below keeps this one.
        connectionId = connectionIdManager.next()
        logger.d(tag, "connectToUSBDevice emitted CONNECTING")
        logger.d(tag, "generated new connectionId $connectionId")
        mutableConnectionState.emit(CardReaderConnector.ConnectorState.Connecting)
        return connectUsbWithRetry(input, connectionId, isRetry)
    }

    internal suspend fun connectUsbWithRetry(
        device: UsbDevice,
        connectionId: Int,
        retry: Boolean,
    ): Result<MirivoCardReader, CardReaderConnectionException> {
        val reader = mirivoCardReaderFactory
            .createUsbReader(connectionId, device, context)
            .also { cardReader = it }

        // onSuccess and onFailure pass the Result through, so the caller gets the connectDevice
        // result unless the failure branch returns the retry's result early.
        return connectDevice(reader)
            .onSuccess {
                logger.d(tag, "connect $connectionId SUCCESS")
                launchConnection(reader, connectionId)
            }
            .onFailure {
                logger.d(tag, "setDevice onFailure $connectionId")
                releaseConnection(connectionId)
                if (retry) {
                    logger.i(tag, "initial connection failed, retrying once")
                    // Suspends for 100 ms without blocking the thread. Passing false on the next
                    // line means the retry can only happen once.
                    delay(USB_INITIAL_CONNECTION_FAIL_RETRY_DELAY_MILLIS)
                    logger.d(tag, "initial connection failed, delay over")
                    return connectUsbWithRetry(device, connectionId, false)
                } else {
                    logger.w(tag, "connectToUSBDevice $connectionId failed", it)
                    cardReader = null
                    mutableConnectionState.emit(CardReaderConnector.ConnectorState.Disconnected)
                }
            }
    }

    companion object {
        val defaultTimeout = 5.seconds
        const val USB_INITIAL_CONNECTION_FAIL_RETRY_DELAY_MILLIS = 100L
    }
}

package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.api.internal.device.DeviceIdImpl
import com.adyen.ipp.cardreader.api.device.CardReader
import com.adyen.ipp.cardreader.api.device.CardReaderState
import com.adyen.ipp.cardreader.device.CardReaderConnectionException
import com.adyen.ipp.cardreader.device.CardReaderConnectionManager
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.cardreader.logging.ConnectionAttemptInitiator
import com.adyen.ipp.cardreader.logging.ParameterizedConnectionLifecycleLogger
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.methodCall
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

import kotlinx.coroutines.withTimeoutOrNull

/**
 * Card reader-specific implementation of the CardReaderConnectUseCase interface.
 *
 * This implementation handles connecting to a Mirivo card reader using the [CardReaderConnectionManager]. It performs the
 * necessary operations to establish a connection to the card reader.
 *
 * @see CardReaderConnectUseCase
 * @see CardReaderConnectionManager
 * @see kotlinx.coroutines.withTimeoutOrNull
 */
internal class CardReaderConnectUseCaseImpl(
    private val cardReaderConnectionManager: CardReaderConnectionManager,
    private val connectionLifecycleLogger: ParameterizedConnectionLifecycleLogger,
    private val logger: Logger
) : CardReaderConnectUseCase {

    /**
     * 15_000 ms = 15 s for the whole connect call.
     */
    companion object {
        // Operation timeout in milliseconds
        private const val CONNECTION_OPERATION_TIMEOUT = 15_000L
    }

    /**
     * Establishes a connection to the specified card reader device.
     *
     * This method checks if the card reader is already connected, and if not, initiates the connection
     * process using the connection manager, limited by [CONNECTION_OPERATION_TIMEOUT].
     *
     * @param cardReader The card reader information used to create the device
     * @return Result indicating success or failure with card reader exception
     */
    override suspend operator fun invoke(
        cardReader: CardReader
    ): Result<MirivoCardReader, CardReaderConnectionException> {
        logger.methodCall("CardReaderConnectUseCase", message = "CardReaderConnectUseCase invoked")

        val currentDevice = cardReaderConnectionManager.cardReader

        // Reuse only when the current reader has the same id and the manager reports Connected; a
        // matching but disconnected reader goes through a fresh connect.
        if (currentDevice != null &&
            currentDevice.getReaderInfo()?.deviceId?.id == cardReader.id &&
            cardReaderConnectionManager.connectionState.value is CardReaderState.Connected
        ) {
            return Ok(currentDevice)
        }

        // Logged only for real connection attempts, not for the reuse path above.
        connectionLifecycleLogger.logConnectionAttempt(
            initiator = ConnectionAttemptInitiator.StartTransaction,
            cardReader = cardReader
        )
        // On timeout withTimeoutOrNull cancels connect and yields null, which becomes
        // DeviceConnectionFailure; an Err from connect is returned as it is.
        return withTimeoutOrNull(CONNECTION_OPERATION_TIMEOUT) {
            cardReaderConnectionManager.connect(deviceId = DeviceIdImpl(cardReader.id, cardReader.deviceConnectionType))
        }
            ?: Err(CardReaderConnectionException.DeviceConnectionFailure())
    }
}

/*
 * Reconnects to a card reader after a firmware update reboot, given the previous step's result. A
 * failed input becomes a failure carrying the same message. Otherwise it waits three seconds, logs
 * the attempt if the reader resolves, and calls connect. It returns the reader info only if the
 * state is then Connected.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.api.device.DeviceId
import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.api.device.CardReaderState
import com.adyen.ipp.cardreader.device.mirivo.firmware.domain.ConnectToLastConnectedDeviceUseCaseImpl
import com.adyen.ipp.cardreader.logging.ConnectionAttemptInitiator
import kotlinx.coroutines.delay

internal class FirmwareRebootReconnectLambda(
    private val connectionManager: ConnectToLastConnectedDeviceUseCaseImpl,
    private val deviceId: DeviceId,
) : suspend (Result<*>) -> Result<CardReaderInfo>? {
    override suspend operator fun invoke(deviceManagerBinder: Result<*>): Result<CardReaderInfo>? {
        if (deviceManagerBinder.isFailure) {
            val exception = deviceManagerBinder.exceptionOrNull()
            // Only the message is kept, so the original exception's type and stack are lost, and a
            // null message stays null.
            return Result.failure(Exception(exception?.message))
        }

        delay(3000L)
        val cardReader = connectionManager.resolveCardReaderUseCase.resolveCardReader(deviceId)
        cardReader?.let {
            connectionManager.connectionLifecycleLogger.logConnectionAttempt(
                ConnectionAttemptInitiator.FirmwareUpdateReboot,
                cardReader,
            )
        }
        // connect is called even when resolveCardReader returned null; only the logging is
        // skipped.
        connectionManager.cardReaderConnectionManager.connect(deviceId)
        val state = connectionManager.cardReaderConnectionManager.connectionState.value
        // A state still Connecting or Disconnected after connect returns gives null, not a
        // failure.
        val connected = state as? CardReaderState.Connected ?: return null
        return Result.success(connected.cardReaderInfo)
    }
}

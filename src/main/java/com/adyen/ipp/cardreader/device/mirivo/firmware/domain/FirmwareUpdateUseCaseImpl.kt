/*
 * Starts a firmware update on the currently connected card reader and exposes its progress as a
 * flow. Both methods need a connected reader: with none, checkNotNull throws IllegalStateException
 * at call time, before any flow is returned.
 */
package com.adyen.ipp.cardreader.device.mirivo.firmware.domain

import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import com.adyen.ipp.cardreader.device.CardReaderConnectionManager
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.methodCall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class FirmwareUpdateUseCaseImpl(
    private val cardReaderConnectionManager: CardReaderConnectionManager,
    private val logger: Logger
) : FirmwareUpdateUseCase {

    override fun updateFirmware(firmwareBytes: ByteArray): Flow<*> {
        logger.methodCall("UpdateFirmwareUseCase", "UpdateFirmwareUseCase invoked")

        // Each progress value is wrapped in FirmwareUpdatingState.UpdatingDevice, while update
        // below returns the raw Double values.
        return checkNotNull(cardReaderConnectionManager.cardReader).updateFirmware(firmwareBytes)
            .map { FirmwareUpdatingState.UpdatingDevice(it) }
    }

    override fun update(firmwareBytes: ByteArray): Flow<Double> =
        checkNotNull(cardReaderConnectionManager.cardReader).updateFirmware(firmwareBytes)

    companion object
}

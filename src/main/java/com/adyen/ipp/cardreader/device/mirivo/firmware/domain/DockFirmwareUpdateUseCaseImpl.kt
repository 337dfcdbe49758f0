/*
 * Starts flashing a firmware image on the dock held by DockConnectionManager and returns the flow
 * that flashFirmware gives back.
 */
package com.adyen.ipp.cardreader.device.mirivo.firmware.domain

import com.adyen.ipp.cardreader.device.dock.DockConnectionManager
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.methodCall

import kotlinx.coroutines.flow.Flow

internal class DockFirmwareUpdateUseCaseImpl(
    private val dockConnectionManager: DockConnectionManager,
    private val logger: Logger
) : DockFirmwareUpdateUseCase {

    override fun updateFirmware(firmwareBytes: ByteArray): Flow<*> {
        logger.methodCall("DockFirmwareUpdateUseCase", "DockFirmwareUpdateUseCase invoked")
        // With no dock device present, this throws DockNotInitializedException straight away,
        // before any flow is returned.
        return dockConnectionManager.device?.flashFirmware(firmwareBytes) ?: throw DockNotInitializedException()
    }
}

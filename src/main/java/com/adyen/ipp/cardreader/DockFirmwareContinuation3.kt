package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.firmware.DockFirmwareManagerImpl

class DockFirmwareContinuation3(private val manager: DockFirmwareManagerImpl
) {
    /**
     * Passes null as the argument and returns that call's result unchanged.
     */
    suspend fun run() = manager.getAvailableUpdate(null)
}

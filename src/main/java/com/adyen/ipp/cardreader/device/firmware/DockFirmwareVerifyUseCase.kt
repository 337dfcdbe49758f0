package com.adyen.ipp.cardreader.device.firmware


internal interface DockFirmwareVerifyUseCase {
    /**
     * In the dock update flow, a Failure result is emitted as a Failure state.
     */
    suspend fun verify(firmware: Firmware): FirmwareUpdateResult
}

/*
 * Contract that turns the firmwares to update and the connected reader into a
 * ParameterizedFirmwareCallback.
 */
package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.api.device.CardReaderInfo

internal interface CreateFirmwareUpdateAnalyticsPayloadUseCase {

    fun createPayload(
        firmwaresToUpdate: List<Firmware>,
        connectedDevice: CardReaderInfo
    ): ParameterizedFirmwareCallback

}

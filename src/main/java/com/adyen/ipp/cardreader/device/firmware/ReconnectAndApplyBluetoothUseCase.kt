package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import kotlinx.coroutines.channels.SendChannel

/** Reconnect to the card reader and apply the Bluetooth firmware. */
internal interface ReconnectAndApplyBluetoothUseCase {

    /**
     * Update states go straight into the caller's channel.
     */
    suspend fun reconnectAndApply(
        firmwareUpdateChannel: SendChannel<FirmwareUpdatingState>,
        firmwareData: FirmwareData,
        firmwareCallback: ParameterizedFirmwareCallback,
        checkFirmwareVersionsCallback: CheckFirmwareVersionsAfterUpdateCallback,
        cardReaderInfo: CardReaderInfo,
    )
}

package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import kotlinx.coroutines.channels.SendChannel

/** Reconnect to the card reader and apply the Bluetooth firmware. */
internal interface ReconnectAndApplyBluetoothUseCase {

    /**
     * A SendChannel extension so update states go straight into the caller's flow.
     */
    suspend fun SendChannel<FirmwareUpdateState>.reconnectAndApply(
        firmwareData: FirmwareData,
        callback: ParameterizedFirmwareCallback,
        versionCallback: CheckFirmwareVersionsAfterUpdateCallback,
        cardReaderInfo: CardReaderInfo
    )
}

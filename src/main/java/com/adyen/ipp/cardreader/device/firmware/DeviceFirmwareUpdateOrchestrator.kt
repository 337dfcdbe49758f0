package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import kotlinx.coroutines.flow.Flow

internal interface DeviceFirmwareUpdateOrchestrator {

    /**
     * The update's states; null reader info (no reader connected) starts no update.
     */
    fun observeUpdates(cardReaderInfo: CardReaderInfo?): Flow<FirmwareUpdatingState>
}

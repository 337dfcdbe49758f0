package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import kotlinx.coroutines.flow.Flow

internal interface DeviceFirmwareUpdateOrchestrator {

    /**
     * The element type is Any, so collectors must check each emitted value's type.
     */
    fun observeUpdates(cardReaderInfo: CardReaderInfo?): Flow<FirmwareUpdatingState>
}

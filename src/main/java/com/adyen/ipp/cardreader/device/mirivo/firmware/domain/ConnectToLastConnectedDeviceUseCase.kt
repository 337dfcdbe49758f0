package com.adyen.ipp.cardreader.device.mirivo.firmware.domain

import com.adyen.ipp.cardreader.api.device.CardReaderDiscoveredInfo
import com.adyen.ipp.cardreader.api.device.CardReaderInfo

/**
 * Use case to connect to the last connected device.
 */
interface ConnectToLastConnectedDeviceUseCase {

    /**
     * Connect to the last connected device
     *
     * @param filterPredicate the predicate used to filter the devices before reconnecting
     *
     * @return the [Result] of the reconnection
     */
    suspend operator fun invoke(
        filterPredicate: (CardReaderDiscoveredInfo) -> Boolean
    ): Result<CardReaderInfo>
}

/*
 * Flow collector that forwards each card reader state downstream as the connected reader's info,
 * or null for every non-Connected state.
 */
package com.adyen.ipp.cardreader.device

import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.api.device.CardReaderState

import kotlinx.coroutines.flow.FlowCollector

internal class MapConnectedDeviceCollector(private val collector: FlowCollector<CardReaderInfo?>) :
FlowCollector<CardReaderState> {

    override suspend fun emit(value: CardReaderState) {
        val cardReaderInfo = if (value is CardReaderState.Connected) value.cardReaderInfo else null
        collector.emit(cardReaderInfo)
    }
}

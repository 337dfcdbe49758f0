package com.adyen.ipp.cardreader.device

import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.api.device.CardReaderState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Maps each card reader state to the connected reader's info, or null when no reader is connected.
 */
internal class MapConnectedDeviceFlow(flow: StateFlow<CardReaderState>) : Flow<CardReaderInfo?> {

    /**
     * This is a StateFlow underneath, so collect never completes on its own and suspends until
     * cancelled.
     */
    private val flow: Flow<CardReaderState> = flow

    /**
     * Distinct non-connected states all map to null, so collectors can receive null several times
     * in a row.
     */
    override suspend fun collect(collector: FlowCollector<CardReaderInfo?>) =
        flow.collect(MapConnectedDeviceCollector(collector))
}

/** The connected reader's info, or null while none is connected. */
internal fun StateFlow<CardReaderState>.mapConnectedDevice(): Flow<CardReaderInfo?> = MapConnectedDeviceFlow(this)

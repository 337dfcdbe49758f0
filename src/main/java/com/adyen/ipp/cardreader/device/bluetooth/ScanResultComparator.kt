package com.adyen.ipp.cardreader.device.bluetooth

import com.adyen.ipp.cardreader.device.CardReaderDiscoveredInfoData

/**
 * Orders discovered readers by signal, strongest (nearest) first, then by name.
 */
internal class ScanResultComparator : Comparator<CardReaderDiscoveredInfoData> {
    override fun compare(a: CardReaderDiscoveredInfoData, b: CardReaderDiscoveredInfoData): Int =
        compareByDescending<CardReaderDiscoveredInfoData> { it.signalStrength }.thenBy { it.displayName }.compare(a, b)
}

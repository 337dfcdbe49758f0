package es.talrolin.pos.platform.Pinpad.Adyen

import com.adyen.ipp.cardreader.api.device.CardReaderDiscoveredInfo
import com.adyen.ipp.cardreader.api.device.CardReaderManager

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

// Scans over Bluetooth until a reader matching the configured serial shows up; null if discovery ends first.
private suspend fun discoverNyc1ReaderBySerial(
    deviceManager: CardReaderManager,
    readerSerial: String,
): CardReaderDiscoveredInfo? {
    // A failed scan result throws out of the flow rather than being skipped. Batches with no
    // matching reader are dropped, and taking the first match stops collection, which cancels the
    // scan.
    return deviceManager.startBluetoothDiscovery()
        .map { it.getOrThrow() }
        .onEach(AdyenSDKBridge::logDiscovery)
        .mapNotNull { readers -> readers.firstOrNull { AdyenSDKBridge.isConfiguredNyc1Reader(it, readerSerial) } }
        .firstOrNull()
}

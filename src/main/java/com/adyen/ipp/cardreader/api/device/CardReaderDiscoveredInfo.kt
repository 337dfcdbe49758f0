package com.adyen.ipp.cardreader.api.device

/**
 * A card reader found by a Bluetooth discovery.
 */
public interface CardReaderDiscoveredInfo : CardReader {
    public val signalStrength: Int
    public val isDevicePoweredOn: Boolean
}

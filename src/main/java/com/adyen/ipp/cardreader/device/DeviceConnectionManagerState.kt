package com.adyen.ipp.cardreader.device

/**
 * The connection manager's own state. Unlike the public CardReaderState it tells Disconnecting
 * apart; Connected carries the reader info the connector reported.
 */
internal sealed interface DeviceConnectionManagerState {
    data object Connecting : DeviceConnectionManagerState
    data object Disconnecting : DeviceConnectionManagerState
    data object Disconnected : DeviceConnectionManagerState
    data class Connected(val cardReader: CardReaderInfoData) : DeviceConnectionManagerState
}

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.dock.DockPinPadId
import com.adyen.ipp.cardreader.device.CardReaderConnectionManagerImpl

internal class ConnectDockContinuation(
    private val owner: CardReaderConnectionManagerImpl,
) {
    /**
     * The cast gives null a type so the call matches the DockPinPadId? parameter.
     */
    suspend fun run() = owner.connectDock(null as DockPinPadId, false)
}

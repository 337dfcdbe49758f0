package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.dock.DockState
import com.adyen.ipp.cardreader.device.dock.ReconnectOnDockDisconnectHandlerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Handles one disconnected dock state: after a second, if the dock is still disconnected, opens
 * the last connected dock's accessory again with its pin pad listener.
 */
internal class ReconnectOnDockCollector(
    private val reconnectOnDockDisconnectHandlerImpl: ReconnectOnDockDisconnectHandlerImpl,
    private val coroutineScope: CoroutineScope,
) {
    suspend fun invoke(dockState: DockState) {
        delay(1_000L)
        val dockConnectionManager = reconnectOnDockDisconnectHandlerImpl.dockConnectionManager
        val lastConnectedDockInfo = dockConnectionManager.lastConnectedDockInfo ?: return
        if (dockConnectionManager.state.value == DockState.Disconnected) {
            dockConnectionManager.openAccessory(
                lastConnectedDockInfo.usbAccessory,
                lastConnectedDockInfo.pinPadAttachmentListener,
            )
        }
    }
}

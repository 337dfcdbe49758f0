/*
 * Disconnects the connection manager owned by the dock manager reached through a dock device's
 * pin-pad attachment listener. The cast throws if the listener is another type.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.DockManagerImpl
import com.adyen.ipp.cardreader.device.dock.DockDeviceImpl

internal class DockDisconnectLambda(private val device: DockDeviceImpl) {

    suspend operator fun invoke() {
        (device.pinPadAttachmentListener as DockManagerImpl.PinPadAttachmentListener)
            .dockManager
            .connectionManager
            .disconnect()
    }
}

/*
 * Defers a dock connection, so connect suspends while the handler's dock manager connects to the
 * stored USB accessory.
 */
package com.adyen.ipp.cardreader

import android.hardware.usb.UsbAccessory
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.PermissionsHandlerImpl

internal class DockConnectLambda(
    private val impl: PermissionsHandlerImpl,
    private val accessory: UsbAccessory
) {
    suspend fun connect() {
        this@DockConnectLambda.impl.dockManager.connectToDock(this@DockConnectLambda.accessory)
    }
}

/*
 * A suspend lambda that treats a DeviceManager as a DockManager and connects to the dock given by
 * the stored USB accessory.
 */
package com.adyen.ipp.cardreader

import android.hardware.usb.UsbAccessory
import com.adyen.ipp.cardreader.api.device.DeviceManager
import com.adyen.ipp.cardreader.api.device.DockManager

class UsbDockConnectLambda(
    private val deviceInfo: UsbAccessory,
) : suspend (DeviceManager) -> Unit {

    override suspend fun invoke(manager: DeviceManager) {
        // Needs no cast, because DeviceManager is assignable to DockManager.
        val dockManager: DockManager = manager
        dockManager.connectToDock(deviceInfo)
    }
}

/*
 * Reads the known devices from the device manager, packs them into a Bundle and passes that Bundle
 * to the known-devices callback.
 */
package com.adyen.ipp.cardreader.device

import android.os.Bundle
import com.adyen.ipp.cardreader.api.device.CardReader
import com.adyen.ipp.cardreader.api.device.KnownDevicesCallback
import com.adyen.ipp.core.android.bundleBuilder

/**
 * Lambda that is executed when IPP wants to know known devices.
 *
 * @see invoke
 */
internal class KnownDevicesNotifierLambda(
    private val callback: KnownDevicesCallback,
    private val binder: DeviceManagerService.DeviceManagerBinderImpl,
) {
    suspend operator fun invoke() {
        val knownDevices = binder.deviceManager.deviceManager.getKnownDevices()
        val bundle: Bundle = bundleBuilder()
        // The key is CardReader's simple class name, the same key PrepareDeviceResultLambda reads
        // a reader under; the list is wrapped in an ArrayList because putParcelableArrayList only
        // accepts an ArrayList.
        bundle.putParcelableArrayList(requireNotNull(CardReader::class.simpleName), ArrayList(knownDevices))
        callback.onKnownDevices(bundle)
    }
}

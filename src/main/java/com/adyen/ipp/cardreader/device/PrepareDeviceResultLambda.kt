package com.adyen.ipp.cardreader.device

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.adyen.ipp.cardreader.api.device.CardReader
import com.adyen.ipp.cardreader.api.device.PrepareDeviceCallback
import com.adyen.ipp.core.android.toBundle
import com.adyen.ipp.core.android.withClassLoaderOf

/**
 * Lambda producing when IPP wants to prepare a device for a transaction.
 *
 * @param callback [PrepareDeviceCallback] to use to notify of the preparation result
 * @param binder [DeviceManagerBinderImpl] used to access the device interface
 * @param bundle [Bundle] holding the [CardReader] to prepare
 *
 * @see invoke
 */
internal class PrepareDeviceResultLambda(
    private val callback: PrepareDeviceCallback,
    private val binder: DeviceManagerService.DeviceManagerBinderImpl,
    private val bundle: Bundle,
) {
    suspend operator fun invoke() {
        // Reading a CardReader out of the bundle needs a class loader that knows the class, here
        // taken from the binder.
        val bundle = bundle.withClassLoaderOf(binder)
        // A missing reader or a wrong key throws here, so no device preparation is attempted and
        // the callback is never called.
        val cardReader = requireNotNull(
            BundleCompat.getParcelable(bundle, requireNotNull(CardReader::class.simpleName), CardReader::class.java)
        )
        val result = binder.deviceManager.deviceManager.prepareDeviceForTransaction(cardReader)
        callback.onPrepareDevice(result.toBundle())
    }
}

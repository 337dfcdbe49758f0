/*
 * Runs in the service for a client's connect call. It reads the CardReader parcelable from the
 * bundle under the key "CardReader", connects it through the binder's device manager and only then
 * completes the callback. A missing entry throws before the connect, and a throwing connect never
 * reaches onComplete.
 */
package com.adyen.ipp.cardreader.device

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.adyen.ipp.cardreader.api.device.CardReader
import com.adyen.ipp.core.android.withClassLoaderOf
import com.adyen.ipp.ipc.CoroutineCallback

/**
 * Service side of connect: connects the reader held in the bundle, then completes the callback.
 */
internal class ConnectCardReaderLambda(
    private val binder: DeviceManagerService.DeviceManagerBinderImpl,
    private val bundle: Bundle,
    private val callback: CoroutineCallback,
) {
    suspend operator fun invoke() {
        val bundle = bundle.withClassLoaderOf(binder)
        val cardReader = requireNotNull(
            BundleCompat.getParcelable(bundle, requireNotNull(CardReader::class.simpleName), CardReader::class.java)
        )
        binder.deviceManager.connect(cardReader)
        callback.onComplete()
    }
}

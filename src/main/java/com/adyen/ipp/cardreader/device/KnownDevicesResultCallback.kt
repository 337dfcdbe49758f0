/*
 * Resumes the coroutine in DeviceManagerLocal.getKnownDevices with the reader list read from the
 * Bundle under CardReader's simple class name. There is no error entry, and a missing list resumes
 * with an empty list.
 */
package com.adyen.ipp.cardreader.device

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.adyen.ipp.cardreader.api.device.CardReader
import com.adyen.ipp.cardreader.api.device.KnownDevicesCallback
import com.adyen.ipp.core.android.withClassLoaderOf
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class KnownDevicesResultCallback(
    private val continuation: CancellableContinuation<List<CardReader>>,
    private val localManager: DeviceManagerLocal,
) : KnownDevicesCallback.Stub() {

    override fun onKnownDevices(devices: Bundle) {
        val bundle = devices.withClassLoaderOf(localManager)
        val list = BundleCompat.getParcelableArrayList(bundle, requireNotNull(CardReader::class.simpleName), CardReader::class.java).orEmpty()
        continuation.resume(list)
    }
}

/*
 * Unpacks each firmware update step bundle the service sends into a FirmwareUpdatingState and
 * pushes it into the client's producer scope, giving the client a flow of steps; the dock update
 * uses this class too.
 */
package com.adyen.ipp.cardreader.device

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.adyen.ipp.cardreader.api.device.FirmwareUpdatingStateCallback
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import com.adyen.ipp.core.android.withClassLoaderOf
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/**
 * Feeds each firmware update step the service reports into the client's flow.
 */
internal class StartFirmwareUpdateCallback(
    private val scope: ProducerScope<FirmwareUpdatingState>,
    private val localManager: DeviceManagerLocal,
) : FirmwareUpdatingStateCallback.Stub() {

    override fun onFirmwareUpdatingState(state: Bundle) {
        val bundle = state.withClassLoaderOf(localManager)
        // A bundle without the state under the result key is skipped rather than sent.
        BundleCompat.getParcelable(bundle, "com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_VALUE", FirmwareUpdatingState::class.java)
            ?.let { scope.trySendBlocking(it) }
    }
}

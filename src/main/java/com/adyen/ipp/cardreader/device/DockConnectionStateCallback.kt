/*
 * Turns each dock state bundle the service sends into a DockState and pushes it into the client's
 * producer scope, so the client sees the service's states as a flow.
 */
package com.adyen.ipp.cardreader.device

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.adyen.ipp.cardreader.api.device.DockStateCallback
import com.adyen.ipp.cardreader.api.device.dock.DockState
import com.adyen.ipp.core.android.withClassLoaderOf
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/**
 * Feeds each dock connection state the service reports into the client's flow.
 */
internal class DockConnectionStateCallback(
    private val scope: ProducerScope<DockState>,
    private val localManager: DeviceManagerLocal,
) : DockStateCallback.Stub() {

    override fun onDockState(state: Bundle) {
        val bundle = state.withClassLoaderOf(localManager)
        // A bundle without a DockState under that key sends nothing.
        BundleCompat.getParcelable(bundle, "com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_VALUE", DockState::class.java)
            ?.let { scope.trySendBlocking(it) }
    }
}

/*
 * Runs on the client side. Each state bundle from the service is read for a CardReaderState under
 * the shared result key and pushed into the flow's producer scope. A bundle without that entry is
 * dropped. trySendBlocking blocks the binder thread while the channel is full, and its result is
 * ignored.
 */
package com.adyen.ipp.cardreader.device

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.adyen.ipp.cardreader.api.device.CardReaderStateCallback
import com.adyen.ipp.cardreader.api.device.CardReaderState
import com.adyen.ipp.core.android.withClassLoaderOf
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/**
 * Feeds each card reader connection state the service reports into the client's flow.
 */
internal class ConnectionStateCallback(
    private val scope: ProducerScope<CardReaderState>,
    private val localManager: DeviceManagerLocal,
) : CardReaderStateCallback.Stub() {

    override fun onCardReaderState(state: Bundle) {
        val bundle = state.withClassLoaderOf(localManager)
        BundleCompat.getParcelable(bundle, "com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_VALUE", CardReaderState::class.java)
            ?.let { scope.trySendBlocking(it) }
    }
}

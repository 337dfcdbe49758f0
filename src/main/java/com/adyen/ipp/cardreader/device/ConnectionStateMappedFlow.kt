/*
 * Adapts the card-reader state StateFlow into a Flow of Bundles for IPC. Each emitted Bundle holds
 * one state as a parcelable under the key CardReaderState. Because a StateFlow never completes,
 * collect suspends until the collecting coroutine is cancelled.
 */
package com.adyen.ipp.cardreader.device

import android.os.Bundle
import com.adyen.ipp.cardreader.api.device.CardReaderState
import com.adyen.ipp.core.android.bundleBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect

internal class ConnectionStateMappedFlow(
    private val upstream: StateFlow<CardReaderState>,
) : Flow<Bundle> {

    override suspend fun collect(collector: FlowCollector<Bundle>) {
        upstream.collect {
            val connectionStateEvent = bundleBuilder().apply {
                putParcelable(requireNotNull(CardReaderState::class.simpleName), it)
            }
            collector.emit(connectionStateEvent)
        }
    }

}

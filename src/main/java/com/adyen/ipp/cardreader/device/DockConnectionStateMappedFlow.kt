/*
 * Adapts the dock state StateFlow into a Flow of Bundles for IPC. Each emitted Bundle holds one
 * state as a parcelable under the key DockState. Because a StateFlow never completes, collect
 * suspends until the collecting coroutine is cancelled.
 */
package com.adyen.ipp.cardreader.device

import android.os.Bundle
import com.adyen.ipp.cardreader.api.device.dock.DockState
import com.adyen.ipp.core.android.bundleBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect

internal class DockConnectionStateMappedFlow(
    private val upstream: StateFlow<DockState>,
) : Flow<Bundle> {

    override suspend fun collect(collector: FlowCollector<Bundle>) {
        upstream.collect {
            val connectionStateEvent = bundleBuilder().apply {
                putParcelable(requireNotNull(DockState::class.simpleName), it)
            }
            collector.emit(connectionStateEvent)
        }
    }

}

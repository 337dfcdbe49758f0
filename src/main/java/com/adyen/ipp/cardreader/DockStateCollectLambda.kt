/*
 * Collects the dock device's state into a DockStateCollector bound to the connection manager; the
 * scope is unused.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.dock.DockConnectionManagerImpl
import com.adyen.ipp.cardreader.device.dock.DockDeviceImpl
import kotlinx.coroutines.CoroutineScope

internal class DockStateCollectLambda(
    private val local: DockDeviceImpl,
    private val serviceState: DockConnectionManagerImpl,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Returns only when the flow completes or the coroutine is cancelled.
        local.state.collect(DockStateCollector(serviceState))
    }
}

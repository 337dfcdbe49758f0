package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.dock.DockState
import com.adyen.ipp.cardreader.device.firmware.DockFirmwareVerifyUseCaseImpl
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

internal class DockFirmwareConnectedWaiter(
    private val useCase: DockFirmwareVerifyUseCaseImpl,
) {
    /**
     * Suspends until the dock reports Connected and returns that first Connected state. Every state
     * seen before it is logged.
     */
    suspend operator fun invoke() = useCase.dockConnectionManager.state
        .onEach { useCase.logDockState(it) }
        .filterIsInstance<DockState.Connected>()
        .first()
}

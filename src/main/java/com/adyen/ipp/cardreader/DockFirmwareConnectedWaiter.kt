package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.dock.DockState
import com.adyen.ipp.cardreader.device.firmware.DockFirmwareVerifyUseCaseImpl
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

class DockFirmwareConnectedWaiter(
    private val useCase: DockFirmwareVerifyUseCaseImpl,
) {
    /**
     * Suspends until the dock reports Attached and returns that first Attached state. Every state
     * seen before it is logged.
     */
    suspend operator fun invoke() = useCase.dockConnectionManager.state
        .onEach { DockStateLogger(useCase)(it) }
        .filterIsInstance<DockState.Attached>()
        .first()
}

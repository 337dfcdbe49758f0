/*
 * Checks a firmware against the dock. On the IO dispatcher it waits up to the 15-second timeout
 * for the dock state flow to emit a Connected state, then maps that state's firmware status to an
 * update result. Up-to-date yields SuccessWillBeApplied, while an available or required update
 * becomes a failure carrying the status's version.
 */
package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.api.device.dock.DockState
import com.adyen.ipp.cardreader.device.dock.DockConnectionManager
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

internal class DockFirmwareVerifyUseCaseImpl(
    internal val dockConnectionManager: DockConnectionManager,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val logger: Logger
) : DockFirmwareVerifyUseCase {

    override suspend fun verify(firmware: Firmware) = withContext(coroutineDispatcherProvider.ioDispatcher) {
        logger.d("Verify", "verifying ${firmware.type.getFormattedVersion(firmware.version)}")
        // Wait for the dock to report a connected state before checking the firmware
        val connectedState = withTimeout(timeout) {
            // first() suspends until a Connected state is emitted; if none arrives in time,
            // withTimeout throws TimeoutCancellationException out of verify.
            dockConnectionManager.state.filterIsInstance<DockState.Connected>().first()
        }
        // The when covers all three statuses, so its value is the method's result.
        when (val status = connectedState.getFirmwareStatus(firmware)) {
            is FirmwareStatus.UpToDate -> FirmwareUpdateResult.SuccessWillBeApplied
            is FirmwareStatus.UpdateAvailable -> FirmwareUpdateResult.Failure.FirmwareUpdateAvailable(status.version)
            is FirmwareStatus.Required -> FirmwareUpdateResult.Failure.FirmwareUpdateRequired(status.version)
        }
    }

    companion object {
        internal val timeout = 15.toDuration(DurationUnit.SECONDS)
    }
}

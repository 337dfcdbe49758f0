/*
 * Waits, within the use case's timeout, for the dock to report a connected state after a firmware
 * update, then compares its reported firmware version with the target firmware's version.
 * DockFirmwareConnectedWaiter does the waiting, and this class turns its outcome into a
 * FirmwareUpdatingState: Finished with Success on a match, UpdateFailed on a mismatch, and
 * Finished with Failure on timeout. All logging goes through the owner's logger.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.dock.DockState
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateReconnectResult
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import com.adyen.ipp.cardreader.device.firmware.DockFirmwareVerifyUseCaseImpl
import com.adyen.ipp.cardreader.device.firmware.Firmware
import com.adyen.ipp.cardreader.logging.FirmwareLog
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.core.logging.api.i
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

internal class DockFirmwareReconnectVerify(
    private val owner: DockFirmwareVerifyUseCaseImpl,
    private val firmware: Firmware,
) {
    suspend fun run(): FirmwareUpdatingState {
        owner.logger.d(TAG, "Starting dock reconnection and verification.")

        // We'll wait for the device to go to "connected" here. When in that state, we'll check the reported
        // firmware version. We'll do this with a timeout, if something goes very wrong we'll stop.
        return try {
            // withTimeout cancels the waiter once the timeout elapses and throws
            // TimeoutCancellationException, which the catch below handles.
            val connected: DockState.Connected = withTimeout(DockFirmwareVerifyUseCaseImpl.timeout) {
                DockFirmwareConnectedWaiter(owner)()
            }

            owner.logger.i(TAG, "Dock reconnected. Current: ${connected.firmwareVersion}")

            // Plain equality: any differing version, older or newer, takes the failure branch.
            if (connected.firmwareVersion == firmware.version) {
                owner.logger.log(FirmwareLog.DockUpdateFinished)
                FirmwareUpdatingState.Finished(FirmwareUpdateReconnectResult.Success)
            } else {
                owner.logger.i(TAG, "Firmware version is the same after update.")

                FirmwareUpdatingState.UpdateFailed(false)
            }
        } catch (e: TimeoutCancellationException) {
            owner.logger.e(TAG, "Dock reconnection timed out.")
            FirmwareUpdatingState.Finished(FirmwareUpdateReconnectResult.Failure)
        }
    }

    private companion object {
        const val TAG = "DockFirmwareVerifyUseCaseImpl"
    }
}

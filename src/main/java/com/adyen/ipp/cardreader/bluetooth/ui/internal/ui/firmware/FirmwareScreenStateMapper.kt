/*
 * Turns the orchestrator's FirmwareUpdatingState, paired with the collected FirmwareUpdateState,
 * into the FirmwareUpdatingScreenState that the firmware screen renders. One instance is made per
 * view model and passed as the combine transform, so map runs on every emission from either
 * source. Status text for the two progress states depends on the reader's connection type, which
 * comes from the view model.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.firmware

import com.adyen.ipp.cardreader.api.device.CardReaderState
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateReconnectResult
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateState
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState

import com.adyen.ipp.core.R

internal class FirmwareScreenStateMapper(
    private val viewModel: FirmwareManagementViewModel
) {
    fun map(
        stateFlow: FirmwareUpdatingState,
        updateState: FirmwareUpdateState?
    ): FirmwareUpdatingScreenState {
        // A null update state, or no known connection type, ends in Error before the updating
        // state is looked at at all.
        if (updateState == null) return FirmwareUpdatingScreenState.Error
        // The live connection type is preferred. If the reader is no longer connected, the type
        // recorded when the view model was created is used instead. Only when neither is known
        // does the mapper return Error.
        val connectionType = (viewModel.deviceManager.connectionState.value as? CardReaderState.Connected)
            ?.cardReaderInfo?.deviceConnectionType
            ?: viewModel.connectionType
            ?: return FirmwareUpdatingScreenState.Error

        return when (stateFlow) {
            FirmwareUpdatingState.Applying -> {
                FirmwareUpdatingScreenState.Applying
            }
            FirmwareUpdatingState.DownloadFailed -> {
                FirmwareUpdatingScreenState.DownloadFailed
            }
            is FirmwareUpdatingState.Downloading -> {
                // Downloading and UpdatingDevice take their status text from the update state for
                // the current connection type and copy the progress value unchanged. The screen
                // clamps that value when drawing it.
                val statusTextResId = updateState.getStatusResId(connectionType)
                FirmwareUpdatingScreenState.Downloading(
                    percentage = stateFlow.progress,
                    statusTextResId = statusTextResId
                )
            }
            is FirmwareUpdatingState.UpdatingDevice -> {
                val statusTextResId = updateState.getStatusResId(connectionType)
                FirmwareUpdatingScreenState.UpdatingDevice(
                    percentage = stateFlow.progress,
                    statusTextResId = statusTextResId
                )
            }
            is FirmwareUpdatingState.Finished -> {
                FirmwareUpdatingScreenState.Finished(
                    completedStatusResId = R.string.ippm_card_reader_firmware_status_success,
                    warningTextResId = if (stateFlow.reconnectResult != FirmwareUpdateReconnectResult.Success) {
                        R.string.ippm_card_reader_firmware_status_success_reconnect
                    } else {
                        null
                    }
                )
            }
            is FirmwareUpdatingState.UpdateFailed -> if (stateFlow.needsBluetoothRecovery) {
                FirmwareUpdatingScreenState.UpdateFailedNeedsBluetoothRecovery
            } else {
                FirmwareUpdatingScreenState.UpdateFailed
            }
            is FirmwareUpdatingState.NotStarted -> FirmwareUpdatingScreenState.UpdateFailed
        }
    }
}

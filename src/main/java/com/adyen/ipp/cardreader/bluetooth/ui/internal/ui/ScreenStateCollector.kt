/*
 * Converts the device layer's firmware updating states into screen states with resource ids for
 * the dock screen. The extension wraps the upstream flow in a new cold flow. ScreenStateCollector
 * receives each upstream state, picks the screen state and its strings, and emits it downstream.
 * Each input produces exactly one output, in the same order.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateReconnectResult
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import com.adyen.ipp.cardreader.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

// Maps each firmware updating state of the dock to the state shown on screen.
internal fun Flow<FirmwareUpdatingState>.mapToScreenState(): Flow<DockFirmwareUpdatingScreenState> = flow {
    // The collector forwards into this flow's FlowCollector. Because the flow is cold, each
    // collection of the result collects the upstream again.
    this@mapToScreenState.collect(ScreenStateCollector(this))
}

/**
 * Wraps the downstream collector and stands in as the upstream's collector.
 */
private class ScreenStateCollector(
    private val collector: FlowCollector<DockFirmwareUpdatingScreenState>,
) : FlowCollector<FirmwareUpdatingState> {
    override suspend fun emit(state: FirmwareUpdatingState) {
        // The when is an expression, so it must cover every FirmwareUpdatingState case. Applying
        // and DownloadFailed are matched by equality, and the other cases by type.
        val screenState = when (state) {
            FirmwareUpdatingState.Applying -> DockFirmwareUpdatingScreenState.Applying(
                title = R.string.ippm_card_reader_firmware_status_applying,
                subtitle = R.string.ippm_card_reader_firmware_status_dock_will_reboot,
            )

            // A download failure always gets the Wi-Fi subtitle, whatever caused it.
            FirmwareUpdatingState.DownloadFailed -> DockFirmwareUpdatingScreenState.DownloadFailed(
                title = R.string.ippm_card_reader_firmware_error_download,
                subtitle = R.string.ippm_card_reader_firmware_error_wifi,
                buttonText = R.string.ippm_common_button_done,
            )

            is FirmwareUpdatingState.Downloading -> DockFirmwareUpdatingScreenState.Downloading(
                progress = state.progress,
                title = R.string.ippm_card_reader_firmware_status_downloading,
                subtitle = R.string.ippm_card_reader_firmware_status_dock_cannot_use,
            )

            is FirmwareUpdatingState.Finished -> DockFirmwareUpdatingScreenState.Finished(
                reconnectResult = state.reconnectResult,
                title = R.string.ippm_card_reader_firmware_status_success,
                subtitle = if (state.reconnectResult == FirmwareUpdateReconnectResult.Success) {
                    // For example, a reconnectResult of Success leaves the screen with the success
                    // title and no subtitle.
                    null
                } else {
                    // Any other reconnect result adds the hint to reconnect the dock.
                    R.string.ippm_card_reader_firmware_status_dock_success_reconnect
                },
                buttonText = R.string.ippm_common_button_done,
            )

            is FirmwareUpdatingState.UpdateFailed -> DockFirmwareUpdatingScreenState.UpdateFailed(
                title = R.string.ippm_card_reader_firmware_error_update,
                buttonText = R.string.ippm_common_button_done,
            )

            is FirmwareUpdatingState.UpdatingDevice -> DockFirmwareUpdatingScreenState.UpdatingDevice(
                progress = state.progress,
                title = R.string.ippm_card_reader_firmware_status_installing,
                subtitle = R.string.ippm_card_reader_firmware_status_dock_cannot_use,
            )

            is FirmwareUpdatingState.NotStarted -> DockFirmwareUpdatingScreenState.NotStarted(
                reason = state.reason,
                title = R.string.ippm_card_reader_firmware_error_update,
                buttonText = R.string.ippm_common_button_done,
            )
        }
        // This suspends until downstream accepts the value, so a slow collector also slows the
        // upstream.
        collector.emit(screenState)
    }
}

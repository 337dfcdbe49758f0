/*
 * Lists the closed set of states the dock firmware update screen can show. Each state carries
 * string resource ids for its title and, where it has them, a subtitle and a button. The two
 * progress states carry the raw progress value. Finished and NotStarted keep the reconnect result
 * or the exception they came from, so the UI can react to more than the text.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import androidx.annotation.StringRes
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateException
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateReconnectResult

internal sealed interface DockFirmwareUpdatingScreenState {
    data class Applying(
        @StringRes val title: Int,
        @StringRes val subtitle: Int,
    ) : DockFirmwareUpdatingScreenState

    data class Downloading(
        val progress: Double,
        @StringRes val title: Int,
        @StringRes val subtitle: Int,
    ) : DockFirmwareUpdatingScreenState

    data class UpdatingDevice(
        val progress: Double,
        @StringRes val title: Int,
        @StringRes val subtitle: Int,
    ) : DockFirmwareUpdatingScreenState

    /**
     * subtitle is null when the reconnect succeeded, and otherwise holds a reconnect hint (see the
     * mapper).
     */
    data class Finished(
        val reconnectResult: FirmwareUpdateReconnectResult,
        @StringRes val title: Int,
        @StringRes val subtitle: Int?,
        @StringRes val buttonText: Int,
    ) : DockFirmwareUpdatingScreenState

    data class DownloadFailed(
        @StringRes val title: Int,
        @StringRes val subtitle: Int,
        @StringRes val buttonText: Int,
    ) : DockFirmwareUpdatingScreenState

    /**
     * This state has no subtitle, unlike DownloadFailed.
     */
    data class UpdateFailed(
        @StringRes val title: Int,
        @StringRes val buttonText: Int,
    ) : DockFirmwareUpdatingScreenState

    data class NotStarted(
        val reason: FirmwareUpdateException,
        @StringRes val title: Int,
        @StringRes val buttonText: Int,
    ) : DockFirmwareUpdatingScreenState
}

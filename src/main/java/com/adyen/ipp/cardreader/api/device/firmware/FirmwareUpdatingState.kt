/*
 * Parcelable steps of a running firmware update: downloading and writing to the reader each carry
 * a fraction 0..1, applying has none. The end states are finished (with whether the reader came
 * back), failed download, failed update (with whether Bluetooth recovery is needed) and never
 * started (with the exception as the reason).
 */
package com.adyen.ipp.cardreader.api.device.firmware

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The steps of a running firmware update; progress is a fraction 0..1.
 */
public sealed class FirmwareUpdatingState : Parcelable {
    @Parcelize
    public data class Downloading(public val progress: Double) : FirmwareUpdatingState()

    @Parcelize
    public data object Applying : FirmwareUpdatingState()

    @Parcelize
    public data class UpdatingDevice(public val progress: Double) : FirmwareUpdatingState()

    @Parcelize
    public data class Finished(public val reconnectResult: FirmwareUpdateReconnectResult) : FirmwareUpdatingState()

    @Parcelize
    public data object DownloadFailed : FirmwareUpdatingState()

    @Parcelize
    public data class UpdateFailed(public val needsBluetoothRecovery: Boolean) : FirmwareUpdatingState()

    @Parcelize
    public data class NotStarted(public val reason: FirmwareUpdateException) : FirmwareUpdatingState()
}

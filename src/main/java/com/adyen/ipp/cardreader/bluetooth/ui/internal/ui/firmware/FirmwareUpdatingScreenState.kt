package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.firmware

import androidx.annotation.StringRes

/**
 * What the firmware screen shows, mapped from the reader's update progress by
 * [FirmwareScreenStateMapper]. [Downloading.readers] and [UpdatingDevice.readers] count the readers
 * being updated: the connected one.
 */
internal sealed interface FirmwareUpdatingScreenState {
    data class Downloading(val percentage: Double, @StringRes val statusTextResId: Int, val readers: Int = 1) :
        FirmwareUpdatingScreenState

    data class UpdatingDevice(val percentage: Double, @StringRes val statusTextResId: Int, val readers: Int = 1) :
        FirmwareUpdatingScreenState

    data object Applying : FirmwareUpdatingScreenState
    data object DownloadFailed : FirmwareUpdatingScreenState
    data object UpdateFailed : FirmwareUpdatingScreenState
    data object UpdateFailedNeedsBluetoothRecovery : FirmwareUpdatingScreenState
    data object Error : FirmwareUpdatingScreenState

    data class Finished(@StringRes val completedStatusResId: Int, @StringRes val warningTextResId: Int?) :
        FirmwareUpdatingScreenState
}

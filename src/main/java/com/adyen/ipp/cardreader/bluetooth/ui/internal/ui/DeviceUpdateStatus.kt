package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import androidx.annotation.StringRes

/**
 * Whether the connected reader has a firmware update, with the texts the details screen shows for
 * it; [count] is the number of updates the confirmation dialog names.
 */
internal sealed interface DeviceUpdateStatus {
    data object NoUpdates : DeviceUpdateStatus

    data class Available(
        @StringRes val firmwareUpdateStatusTextRes: Int,
        @StringRes val firmwareUpdateMessageRes: Int,
        val count: Int = 1,
    ) : DeviceUpdateStatus
}

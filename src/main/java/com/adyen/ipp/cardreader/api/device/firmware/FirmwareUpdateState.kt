/*
 * Parcelable states telling whether the connected reader has a firmware update waiting and, if so,
 * which kind; each size is nullable, so an update can be reported without a known download size.
 */
package com.adyen.ipp.cardreader.api.device.firmware

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Whether a firmware update is waiting for the connected reader.
 */
public sealed class FirmwareUpdateState : Parcelable {
    @Parcelize
    public data object NoneAvailable : FirmwareUpdateState()

    @Parcelize
    public data class DeviceUpdateAvailable(val size: Long?) : FirmwareUpdateState()

    @Parcelize
    public data class BluetoothUpdateAvailable(val size: Long?) : FirmwareUpdateState()

    @Parcelize
    public data class MultipleUpdatesAvailable(val size: Long?) : FirmwareUpdateState()
}

package com.adyen.ipp.cardreader.api.device.dock

import android.hardware.usb.UsbAccessory
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The state of the dock link: a dock of [DockType] is attached over USB (not yet opened), being
 * connected, or connected with its serial number and firmware version known.
 */
public sealed class DockState : Parcelable {
    @Parcelize
    public data object Disconnected : DockState()

    @Parcelize
    public data class Attached(public val type: DockType, public val usbAccessory: UsbAccessory) : DockState()

    @Parcelize
    public data class Connecting(public val type: DockType) : DockState()

    @Parcelize
    public data class Connected(
        public val type: DockType,
        public val serialNumber: String,
        public val firmwareVersion: String,
    ) : DockState()
}

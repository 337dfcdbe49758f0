package com.adyen.ipp.api.device

import android.os.Parcelable

/**
 * Identifies a payment device; a connected reader's info is its own id.
 * [deviceConnectionType] tells how the device is connected.
 */
public interface DeviceId : Parcelable {
    public val id: String

    public val deviceConnectionType: DeviceConnectionType
}

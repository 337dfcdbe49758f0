package com.adyen.ipp.cardreader.api.device

import android.os.Parcelable

/**
 * The firmware a card reader runs.
 */
public interface CardReaderFirmwareInfo : Parcelable {
    public val applicationVersion: String
    public val bluetoothVersion: String
    public val firmwareName: String
    public val firmwareVersion: String
}

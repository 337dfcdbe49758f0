/*
 * Parcelable holder for four firmware and Bluetooth version strings. writeToParcel writes them in
 * a fixed order, and the parcel constructor reads them back in that same order. CREATOR is the
 * hook Android uses to rebuild instances.
 */
package com.adyen.ipp.cardreader.device

import android.os.Parcel
import android.os.Parcelable

import com.adyen.ipp.cardreader.api.device.CardReaderFirmwareInfo

internal data class CardReaderFirmwareInfoData(
    override val applicationVersion: String,
    override val bluetoothVersion: String,
    override val firmwareName: String,
    override val firmwareVersion: String
) : CardReaderFirmwareInfo, Parcelable {
    /**
     * The reads must match the write order below, and `!!` throws if a null string was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(applicationVersion)
        dest.writeString(bluetoothVersion)
        dest.writeString(firmwareName)
        dest.writeString(firmwareVersion)
    }

    /**
     * Zero means no file descriptors are held.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardReaderFirmwareInfoData> {
        override fun createFromParcel(parcel: Parcel): CardReaderFirmwareInfoData {
            return CardReaderFirmwareInfoData(parcel)
        }

        override fun newArray(size: Int): Array<CardReaderFirmwareInfoData?> {
            return arrayOfNulls(size)
        }
    }
}

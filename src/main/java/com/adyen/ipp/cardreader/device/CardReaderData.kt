/*
 * Holds a known card reader's identity and connection details in Parcelable form. writeToParcel
 * stores the two enums by name and the connection as a nested Parcelable, and CREATOR reads the
 * five fields back in the same order.
 */
package com.adyen.ipp.cardreader.device

import android.os.Parcel
import android.os.Parcelable
import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.cardreader.api.device.CardReader
import com.adyen.ipp.cardreader.api.device.CardReaderConnection
import com.adyen.ipp.cardreader.api.device.CardReaderType

internal data class CardReaderData(
    override val id: String,
    override val type: CardReaderType,
    override val connection: CardReaderConnection,
    override val displayName: String,
    override val deviceConnectionType: DeviceConnectionType
) : CardReader, Parcelable {
    /**
     * This is derived from type, so it is not written to the parcel.
     */
    override val name: String get() = type.modelName
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The enum travels as its name. On the read side, CardReaderType.valueOf throws
        // IllegalArgumentException if that name is unknown there.
        dest.writeString(type.name)
        dest.writeParcelable(connection, flags)
        dest.writeString(displayName)
        dest.writeString(deviceConnectionType.name)
    }

    companion object CREATOR : Parcelable.Creator<CardReaderData> {
        override fun createFromParcel(parcel: Parcel): CardReaderData {
            return CardReaderData(
                id = parcel.readString()!!,
                type = CardReaderType.valueOf(parcel.readString()!!),
                connection = parcel.readParcelable<CardReaderConnection>(CardReaderData::class.java.classLoader)!!,
                displayName = parcel.readString()!!,
                deviceConnectionType = DeviceConnectionType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<CardReaderData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes a card reader seen during discovery, adding signal strength and power-on state to the
 * fields CardReaderData has, and makes it Parcelable. writeToParcel and createFromParcel must list
 * the seven fields in exactly the same order and types. Enums go by name, the connection goes as a
 * nested Parcelable, and the Boolean goes as an int.
 */
package com.adyen.ipp.cardreader.device

import android.os.Parcel
import android.os.Parcelable
import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.cardreader.api.device.CardReaderConnection
import com.adyen.ipp.cardreader.api.device.CardReaderDiscoveredInfo
import com.adyen.ipp.cardreader.api.device.CardReaderType

internal data class CardReaderDiscoveredInfoData(
    override val id: String,
    override val type: CardReaderType,
    override val connection: CardReaderConnection,
    override val displayName: String,
    override val signalStrength: Int,
    override val isDevicePoweredOn: Boolean,
    override val deviceConnectionType: DeviceConnectionType
) : CardReaderDiscoveredInfo, Parcelable {
    /**
     * This is computed from type rather than stored, so it is not parcelled.
     */
    override val name: String get() = type.modelName

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type.name)
        dest.writeParcelable(connection, flags)
        dest.writeString(displayName)
        dest.writeInt(signalStrength)
        // Written as 1 or 0, and the read side treats any nonzero int as true.
        dest.writeInt(if (isDevicePoweredOn) 1 else 0)
        dest.writeString(deviceConnectionType.name)
    }

    companion object CREATOR : Parcelable.Creator<CardReaderDiscoveredInfoData> {
        override fun createFromParcel(parcel: Parcel): CardReaderDiscoveredInfoData {
            return CardReaderDiscoveredInfoData(
                id = parcel.readString()!!,
                type = CardReaderType.valueOf(parcel.readString()!!),
                connection = parcel.readParcelable<CardReaderConnection>(CardReaderDiscoveredInfoData::class.java.classLoader)!!,
                displayName = parcel.readString()!!,
                signalStrength = parcel.readInt(),
                isDevicePoweredOn = parcel.readInt() != 0,
                deviceConnectionType = DeviceConnectionType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<CardReaderDiscoveredInfoData?> {
            return arrayOfNulls(size)
        }
    }
}

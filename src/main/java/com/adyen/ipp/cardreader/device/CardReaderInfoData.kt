/*
 * Parcelable description of a connected card reader: identity, type, connection, firmware,
 * battery, charging state and key info. Fields are written in declaration order, and the parcel
 * constructor must read them in exactly that order. Enums travel as their names and are restored
 * with valueOf, which throws on an unknown name. Interface-typed members are written with
 * writeParcelable, so their runtime objects must themselves be Parcelable.
 */
package com.adyen.ipp.cardreader.device

import android.os.Parcel
import android.os.Parcelable

import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.cardreader.api.device.CardReaderBatteryInfo
import com.adyen.ipp.cardreader.api.device.CardReaderChargingState
import com.adyen.ipp.cardreader.api.device.CardReaderConnection
import com.adyen.ipp.cardreader.api.device.CardReaderFirmwareInfo
import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.api.device.CardReaderType

internal data class CardReaderInfoData(
    override val id: String,
    override val type: CardReaderType,
    override val connection: CardReaderConnection,
    override val displayName: String,
    override val model: String,
    override val serialNumber: String,
    override val firmwareInfo: CardReaderFirmwareInfo,
    override val batteryInfo: CardReaderBatteryInfo,
    override val chargingState: CardReaderChargingState,
    val isDevelopmentUnit: Boolean,
    val keyInfo: List<String>,
    override val deviceConnectionType: DeviceConnectionType,
) : CardReaderInfo, Parcelable {
    /**
     * This is derived from type and not stored, so it is never parcelled.
     */
    override val name: String
        get() = type.modelName

    /**
     * The class loader lets readParcelable find the nested classes, and any null read fails at
     * `!!`.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        enumValueOf<CardReaderType>(parcel.readString()!!),
        parcel.readParcelable<CardReaderConnection>(CardReaderInfoData::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable<CardReaderFirmwareInfo>(CardReaderInfoData::class.java.classLoader)!!,
        parcel.readParcelable<CardReaderBatteryInfo>(CardReaderInfoData::class.java.classLoader)!!,
        parcel.readParcelable<CardReaderChargingState>(CardReaderInfoData::class.java.classLoader)!!,
        parcel.readInt() != 0,
        parcel.createStringArrayList()!!,
        DeviceConnectionType.valueOf(parcel.readString()!!)
    )

    /**
     * Changing the order or adding a field here requires the same change in the parcel
     * constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type.name)
        dest.writeParcelable(connection, flags)
        dest.writeString(displayName)
        dest.writeString(model)
        dest.writeString(serialNumber)
        dest.writeParcelable(firmwareInfo, flags)
        dest.writeParcelable(batteryInfo, flags)
        dest.writeParcelable(chargingState, flags)
        // The flag is stored as 1 or 0, and any nonzero value is read back as true.
        dest.writeInt(if (isDevelopmentUnit) 1 else 0)
        // This is read back with createStringArrayList, which keeps the list order.
        dest.writeStringList(keyInfo)
        dest.writeString(deviceConnectionType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardReaderInfoData> {
        override fun createFromParcel(parcel: Parcel): CardReaderInfoData {
            return CardReaderInfoData(parcel)
        }

        override fun newArray(size: Int): Array<CardReaderInfoData?> {
            return arrayOfNulls(size)
        }
    }
}

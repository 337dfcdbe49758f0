/*
 * Makes the two interface types Parcelable by hand so they can be passed between components. Tap
 * to Pay is a singleton that writes nothing and reads back as that same object; a card reader
 * writes only its DeviceId and is rebuilt from it as a new instance. The companion gives Java
 * callers static factories.
 */
package com.adyen.ipp.api.payment

import android.os.Parcel
import android.os.Parcelable
import com.adyen.ipp.api.device.DeviceId

/**
 * The kind of payment interface a transaction runs on: the phone's own NFC (Tap to Pay) or a card
 * reader given by its device id.
 */
public sealed class PaymentInterfaceType : Parcelable {

    /**
     * Neither subtype writes file descriptors, so the contents mask is zero.
     */
    override fun describeContents(): Int = 0

    public object TapToPayInterfaceType : PaymentInterfaceType() {
        /**
         * Nothing is written, and createFromParcel returns the object without reading, so
         * unparcelling keeps the single instance.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<TapToPayInterfaceType> = object : Parcelable.Creator<TapToPayInterfaceType> {
            override fun createFromParcel(parcel: Parcel): TapToPayInterfaceType = TapToPayInterfaceType
            override fun newArray(size: Int): Array<TapToPayInterfaceType?> = arrayOfNulls(size)
        }
    }

    public data class CardReaderInterfaceType(public val deviceId: DeviceId) : PaymentInterfaceType() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The flags pass through, so the DeviceId is written as its own Parcelable together
            // with its class name.
            dest.writeParcelable(deviceId, flags)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<CardReaderInterfaceType> = object : Parcelable.Creator<CardReaderInterfaceType> {
                // The DeviceId is read with this class's loader; a null read throws
                // NullPointerException through !!, so a parcel without one fails to unparcel.
                override fun createFromParcel(parcel: Parcel): CardReaderInterfaceType =
                    CardReaderInterfaceType(parcel.readParcelable(CardReaderInterfaceType::class.java.classLoader)!!)

                override fun newArray(size: Int): Array<CardReaderInterfaceType?> = arrayOfNulls(size)
            }
        }
    }

    public companion object {
        /**
         * This returns the sealed base type, while createCardReaderType returns the concrete type,
         * so its deviceId is reachable without a cast.
         */
        @JvmStatic
        public fun createTapToPayType(): PaymentInterfaceType = TapToPayInterfaceType

        @JvmStatic
        public fun createCardReaderType(deviceId: DeviceId): CardReaderInterfaceType = CardReaderInterfaceType(deviceId)
    }
}

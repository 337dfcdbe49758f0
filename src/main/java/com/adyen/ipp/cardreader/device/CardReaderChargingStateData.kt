/*
 * Gives the two public charging states Parcelable implementations under one sealed interface, so a
 * when over CardReaderChargingStateData needs no else branch. Charging is a singleton that carries
 * no data, while NotCharging carries the charge percentage as its only parcel field.
 */
package com.adyen.ipp.cardreader.device

import android.os.Parcel
import android.os.Parcelable
import com.adyen.ipp.cardreader.api.device.CardReaderChargingState

sealed interface CardReaderChargingStateData {
    data object Charging : CardReaderChargingState.Charging, CardReaderChargingStateData, Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes a single int because createFromParcel consumes exactly one int, which keeps
            // any later data in the same parcel aligned.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Charging> {
            override fun createFromParcel(parcel: Parcel): Charging {
                parcel.readInt() // read but discard value
                // Returns the same singleton every time, so identity checks against Charging still
                // hold after unparceling.
                return Charging
            }

            override fun newArray(size: Int): Array<Charging?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class NotCharging(override val chargePercentage: Int) :
        CardReaderChargingState.NotCharging,
        CardReaderChargingStateData,
        Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(chargePercentage)
        }

        companion object CREATOR : Parcelable.Creator<NotCharging> {
            override fun createFromParcel(parcel: Parcel): NotCharging {
                return NotCharging(parcel.readInt())
            }

            override fun newArray(size: Int): Array<NotCharging?> {
                return arrayOfNulls(size)
            }
        }
    }
}

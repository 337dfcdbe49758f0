/*
 * Carries a card reader's battery level and charging flag across Android component or process
 * boundaries by writing them to a Parcel and rebuilding them in the companion CREATOR. The write
 * and read order must match: the charging flag goes first as an int, then the percentage.
 */
package com.adyen.ipp.cardreader.device

import android.os.Parcel
import android.os.Parcelable
import com.adyen.ipp.cardreader.api.device.CardReaderBatteryInfo

internal data class CardReaderBatteryInfoData(
    override val percentage: Int,
    override val isCharging: Boolean
) : CardReaderBatteryInfo, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        return isCharging.hashCode() * 31 + percentage.hashCode()
    }

    override fun toString(): String {
        return "CardReaderBatteryInfoData(isCharging=$isCharging, percentage=$percentage)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        dest.writeInt(if (isCharging) 1 else 0)
        dest.writeInt(percentage)
    }

    companion object CREATOR : Parcelable.Creator<CardReaderBatteryInfoData> {
        override fun createFromParcel(parcel: Parcel): CardReaderBatteryInfoData {
            val charging = parcel.readInt() != 0
            val percentage = parcel.readInt()
            // The constructor takes percentage first, although the parcel holds it second.
            return CardReaderBatteryInfoData(percentage, charging)
        }

        override fun newArray(size: Int): Array<CardReaderBatteryInfoData?> {
            return arrayOfNulls(size)
        }
    }
}

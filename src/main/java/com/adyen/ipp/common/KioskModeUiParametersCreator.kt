/*
 * The Parcelable creator of KioskModeUiParametersData, which Android calls to rebuild the data
 * from a parcel and to make arrays of it.
 */
package com.adyen.ipp.common

import android.os.Parcel
import android.os.Parcelable

import com.adyen.ipp.api.ui.MerchantUiParameters

public class KioskModeUiParametersCreator : Parcelable.Creator<KioskModeUiParametersData> {

    /**
     * A missing alignment string throws at !!, and a name that matches no alignment makes valueOf
     * throw.
     */
    override fun createFromParcel(parcel: Parcel): KioskModeUiParametersData {
        // Reads in writeToParcel's order: the flag as 1/0, the alignment's enum name, the animation.
        return KioskModeUiParametersData(
            parcel.readInt() != 0,
            MerchantUiParameters.KioskModeUiParameters.PinInputAlignment.valueOf(parcel.readString()!!),
            parcel.readParcelable(KioskModeUiParametersData::class.java.getClassLoader())!!
        )
    }

    override fun newArray(size: Int): Array<KioskModeUiParametersData?> = arrayOfNulls(size)
}

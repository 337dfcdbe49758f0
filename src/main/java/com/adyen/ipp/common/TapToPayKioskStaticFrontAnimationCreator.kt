/*
 * Rebuilds TapToPayKioskStaticFrontAnimationData from a Parcel that holds one NfcFrontPosition
 * enum name.
 */
package com.adyen.ipp.common

import android.os.Parcel
import android.os.Parcelable

import com.adyen.ipp.api.ui.MerchantUiParameters

public class TapToPayKioskStaticFrontAnimationCreator : Parcelable.Creator<TapToPayKioskStaticFrontAnimationData> {

    /**
     * A missing string fails at !! and an unknown name fails in valueOf, each with an exception
     * rather than a default.
     */
    override fun createFromParcel(parcel: Parcel): TapToPayKioskStaticFrontAnimationData {
        // Reads back the position's enum name, the one string writeToParcel writes.
        return TapToPayKioskStaticFrontAnimationData(
            MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType.Front.NfcFrontPosition.valueOf(parcel.readString()!!)
        )
    }

    override fun newArray(size: Int): Array<TapToPayKioskStaticFrontAnimationData?> = arrayOfNulls(size)
}

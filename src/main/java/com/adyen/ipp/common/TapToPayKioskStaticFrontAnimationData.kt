/*
 * Parcelable form of a static front tap-to-pay kiosk animation, holding only the NFC front
 * position.
 */
package com.adyen.ipp.common

import android.os.Parcel
import android.os.Parcelable

import com.adyen.ipp.api.ui.MerchantUiParameters

data class TapToPayKioskStaticFrontAnimationData(
    override val position: MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType.Front.NfcFrontPosition
) : MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType.Front.Static {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the enum constant name of the position is written, so the reading side has to turn
        // that name back into a constant.
        dest.writeString(position.name)
    }

    override fun toString(): String = "TapToPayKioskStaticFrontAnimationType(position=" + position + ")"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TapToPayKioskStaticFrontAnimationData> =
            TapToPayKioskStaticFrontAnimationCreator()
    }
}

/*
 * Lets the kiosk-mode UI settings cross process boundaries as a Parcelable. writeToParcel writes
 * the three values in a fixed order, and the CREATOR from KioskModeUiParametersCreator has to read
 * them back in that same order.
 */
package com.adyen.ipp.common

import android.os.Parcel
import android.os.Parcelable

import com.adyen.ipp.api.ui.MerchantUiParameters

data class KioskModeUiParametersData(
    override val applyToAllTablets: Boolean,
    override val pinInputAlignment: MerchantUiParameters.KioskModeUiParameters.PinInputAlignment,
    override val tapToPayAnimation: MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType
) : MerchantUiParameters.KioskModeUiParameters {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The boolean goes out as an int: 1 for true, 0 for false.
        dest.writeInt(if (applyToAllTablets) 1 else 0)
        // The alignment travels as its enum constant name, so renaming a constant changes what
        // gets written.
        dest.writeString(pinInputAlignment.name)
        dest.writeParcelable(tapToPayAnimation, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KioskModeUiParametersData> = KioskModeUiParametersCreator()
    }
}

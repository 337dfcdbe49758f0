/*
 * Carries an optional tap-to-pay animation type across a Parcel. Writing stores only that one
 * value, and the companion's CREATOR rebuilds the object from it.
 */
package com.adyen.ipp.common

import android.os.Parcel
import android.os.Parcelable
import com.adyen.ipp.api.ui.MerchantUiParameters

public data class TapToPayAnimationParams(
    val animation: MerchantUiParameters.TapToPayUiParameters.TapToPayAnimationType?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes only the animation (null included), which TapToPayAnimationParamsCreator reads back as one parcelable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(animation, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<TapToPayAnimationParams> = TapToPayAnimationParamsCreator()
    }
}

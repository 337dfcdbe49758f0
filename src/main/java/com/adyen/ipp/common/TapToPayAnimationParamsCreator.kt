/*
 * Rebuilds TapToPayAnimationParams from a Parcel by reading one parcelable animation type with the
 * params class's loader. It also makes null-filled arrays of the requested size for the Parcelable
 * framework.
 */
package com.adyen.ipp.common

import android.os.Parcel
import android.os.Parcelable
import com.adyen.ipp.api.ui.MerchantUiParameters

public class TapToPayAnimationParamsCreator : Parcelable.Creator<TapToPayAnimationParams> {

    override fun createFromParcel(parcel: Parcel): TapToPayAnimationParams =
        TapToPayAnimationParams(parcel.readParcelable<MerchantUiParameters.TapToPayUiParameters.TapToPayAnimationType>(TapToPayAnimationParams::class.java.getClassLoader()))

    override fun newArray(size: Int): Array<TapToPayAnimationParams?> = arrayOfNulls(size)

}

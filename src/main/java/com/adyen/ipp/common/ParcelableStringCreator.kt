/*
 * Rebuilds ParcelableString values from a Parcel and allocates nullable arrays of them.
 */
package com.adyen.ipp.common

import android.os.Parcel
import android.os.Parcelable

class ParcelableStringCreator : Parcelable.Creator<ParcelableString> {
    override fun createFromParcel(parcel: Parcel) = ParcelableString(value = parcel.readString())
    override fun newArray(size: Int) = arrayOfNulls<ParcelableString?>(size = size)
}

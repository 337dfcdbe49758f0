package com.adyen.ipp.common

import android.os.Parcel
import android.os.Parcelable

data class ParcelableString(val value: String?) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes only the value (null included), which ParcelableStringCreator reads back as one string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableString> = ParcelableStringCreator()
    }
}

/*
 * A diagnosis request whose parcel form is only its payload string, which DiagnosisRequestCreator
 * reads back in the same order.
 */
package com.adyen.ipp.common

import android.os.Parcel
import android.os.Parcelable
import com.adyen.ipp.api.diagnosis.DiagnosisRequest

public data class DiagnosisRequestData(override val payload: String) : DiagnosisRequest {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(payload)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<DiagnosisRequestData> = DiagnosisRequestCreator()
    }
}

/*
 * Rebuilds DiagnosisRequestData from a parcel by reading back its single payload string, and the
 * !! throws if that string reads as null.
 */
package com.adyen.ipp.common

import android.os.Parcel
import android.os.Parcelable

public class DiagnosisRequestCreator : Parcelable.Creator<DiagnosisRequestData> {

    override fun createFromParcel(parcel: Parcel): DiagnosisRequestData {
        return DiagnosisRequestData(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<DiagnosisRequestData?> = arrayOfNulls(size)
}

/*
 * The private constructor leaves createReversal and CREATOR as the only ways to build one;
 * createReversal rejects empty or whitespace-only requests.
 */
package com.adyen.ipp.api.payment

import android.os.Parcel
import android.os.Parcelable

/**
 * A nexo reversal request (SaleToPOIRequest JSON) that reverses an earlier transaction.
 */
public class TransactionReversalRequest private constructor(public val nexoRequest: String) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Only the request string is written, and createFromParcel reads it back as the single field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nexoRequest)
    }

    public companion object {
        @JvmStatic
        public fun createReversal(nexoRequest: String): Result<TransactionReversalRequest> = runCatching {
            // require throws IllegalArgumentException, which runCatching turns into a failed
            // Result: "  " gives a failure with the message "Empty nexo reversal request".
            require(nexoRequest.isNotBlank()) { "Empty nexo reversal request" }
            TransactionReversalRequest(nexoRequest)
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<TransactionReversalRequest> = object : Parcelable.Creator<TransactionReversalRequest> {
            // Unparcelling calls the constructor directly; a null string read throws through !!.
            override fun createFromParcel(parcel: Parcel): TransactionReversalRequest = TransactionReversalRequest(parcel.readString()!!)
            override fun newArray(size: Int): Array<TransactionReversalRequest?> = arrayOfNulls(size)
        }
    }
}

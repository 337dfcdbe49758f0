package com.adyen.ipp.api.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A nexo payment request (SaleToPOIRequest JSON) to run on a payment interface.
 */
@Parcelize
public class TransactionRequest private constructor(public val nexoRequest: String) : Parcelable {

    public companion object {
        @JvmStatic
        public fun create(nexoRequest: String): Result<TransactionRequest> = runCatching {
            require(nexoRequest.isNotBlank()) { "Empty nexo request" }
            TransactionRequest(nexoRequest)
        }
    }
}

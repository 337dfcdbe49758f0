package com.adyen.ipp.api.payment

/**
 * A nexo payment request (SaleToPOIRequest JSON) to run on a payment interface.
 */
public class TransactionRequest private constructor(public val nexoRequest: String) {

    public companion object {
        @JvmStatic
        public fun create(nexoRequest: String): Result<TransactionRequest> = runCatching {
            require(nexoRequest.isNotBlank()) { "Empty nexo request" }
            TransactionRequest(nexoRequest)
        }
    }
}

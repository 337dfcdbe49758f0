/*
 * Declares a suspending use case that takes an error condition, the transaction request and a
 * PaymentResult, and returns a PaymentResult.
 */
package com.adyen.ipp.api.internal.payment.usecase

import com.adyen.ipp.api.internal.payment.error.ErrorCondition
import com.adyen.ipp.api.payment.PaymentResult
import com.adyen.ipp.api.payment.TransactionRequest
import java.time.Instant

internal interface ErrorCallbackUseCase {
    /**
     * Kotlin evaluates the date default, Instant.now(), on each call that omits it, so callers
     * pass date only to fix the timestamp.
     */
    suspend operator fun invoke(
        errorCondition: ErrorCondition,
        transactionRequest: TransactionRequest,
        nexoResult: PaymentResult,
        date: Instant = Instant.now(),
    ): PaymentResult
}

package com.adyen.ipp.api.internal.payment.usecase

import com.adyen.ipp.api.payment.TransactionReversalRequest
import kotlin.coroutines.Continuation

/**
 * Runs a referenced refund (reversal) of an earlier transaction. Declared in the compiled form its
 * native implementation overrides: the suspend call with its continuation, returning the result or
 * the suspension marker.
 */
internal interface ReferencedRefundUseCase {
    fun invoke_T3BZVFY(request: TransactionReversalRequest, continuation: Continuation<*>): Any?
}

package com.adyen.ipp.api.internal.payment.usecase

import com.adyen.ipp.api.internal.payment.model.PaymentInterface
import kotlin.coroutines.Continuation

/**
 * Starts a transaction from its payload on the chosen payment interface. Declared in the compiled
 * form its native implementation overrides: the suspend call with its continuation, returning the
 * result or the suspension marker.
 */
internal interface TransactionStartUseCase {
    fun invoke_ta8aW1Q(payload: String, paymentInterface: PaymentInterface, continuation: Continuation<*>): Any?
}

/*
 * Declares the suspending transaction steps (start with a payload and payment interface, handle a
 * callback, complete), each returning a Result whose error side is TransactionError.
 */
package com.adyen.ipp.api.internal.payment

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback.TransactionCallbackDto
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.response.TransactionResponse
import com.adyen.ipp.api.internal.payment.error.TransactionError
import com.adyen.ipp.api.internal.payment.model.PaymentInterface
import com.github.michaelbull.result.Result

internal interface TransactionManager {
    suspend fun transactionStart(
        payload: String,
        paymentInterface: PaymentInterface
    ): Result<TransactionResponse, TransactionError>

    /**
     * Gives back the same TransactionResponse type as transactionStart, so both can feed one
     * handling path.
     */
    suspend fun transactionCallback(
        callback: TransactionCallbackDto
    ): Result<TransactionResponse, TransactionError>

    /**
     * Success carries only Unit, so callers learn nothing beyond success or the TransactionError.
     */
    suspend fun transactionComplete(): Result<Unit, TransactionError>
}

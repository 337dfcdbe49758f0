/*
 * Declares the suspending transaction calls (start, callback and complete), each returning a
 * Result whose failure side is a TransactionError instead of a thrown exception, with a nullable
 * attestToken passed alongside the request.
 */
package com.adyen.ipp.api.internal.payment.data.datasources

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback.TransactionCallbackDto
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.complete.TransactionCompleteRequestDto
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.nexo.TransactionTApiRequestDto
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.response.TransactionResponse
import com.adyen.ipp.api.internal.payment.error.TransactionError
import com.github.michaelbull.result.Result

internal interface TransactionDataSource {
    suspend fun transactionCallback(
        callback: TransactionCallbackDto,
        state: String,
        attestToken: String?
    ): Result<TransactionResponse, TransactionError>

    /**
     * Success carries no payload, and the caller supplies a traceId in addition to the request
     * body.
     */
    suspend fun transactionComplete(
        request: TransactionCompleteRequestDto,
        attestToken: String?,
        traceId: String
    ): Result<Unit, TransactionError>

    suspend fun transactionStart(
        request: TransactionTApiRequestDto,
        attestToken: String?
    ): Result<TransactionResponse, TransactionError>
}

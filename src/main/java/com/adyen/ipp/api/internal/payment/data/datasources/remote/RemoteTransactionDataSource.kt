/*
 * Forwards each transaction call to CheckoutPosApi and converts any ApiError failure into a
 * TransactionError through one private mapper. Successful values pass through unchanged, except
 * for completion, whose response body is dropped.
 */
package com.adyen.ipp.api.internal.payment.data.datasources.remote

import com.adyen.ipp.api.internal.payment.data.api.CheckoutPosApi
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback.TransactionCallbackDto
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback.TransactionCallbackRequest
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.complete.TransactionCompleteRequestDto
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.nexo.TransactionTApiRequestDto
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.response.TransactionResponse
import com.adyen.ipp.api.internal.payment.data.datasources.TransactionDataSource
import com.adyen.ipp.api.internal.payment.error.TransactionError
import com.adyen.ipp.networking.api.model.ApiError
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError

internal class RemoteTransactionDataSource(
    private val api: CheckoutPosApi,
) : TransactionDataSource {

    /**
     * Combines the callback and the state string into a single TransactionCallbackRequest before
     * sending it, while the attest token travels separately.
     */
    override suspend fun transactionCallback(
        callback: TransactionCallbackDto,
        state: String,
        attestToken: String?
    ): Result<TransactionResponse, TransactionError> =
        api.transactionCallback(TransactionCallbackRequest(callback, state), attestToken)
            .mapError { it.toTransactionError() }

    /**
     * The API takes traceId as its first argument, and map {} discards the success value so
     * callers only see Unit.
     */
    override suspend fun transactionComplete(
        request: TransactionCompleteRequestDto,
        attestToken: String?,
        traceId: String
    ): Result<Unit, TransactionError> =
        api.transactionComplete(traceId, request, attestToken)
            .mapError { it.toTransactionError() }
            .map {}

    /**
     * Starting a transaction calls the API's nexo endpoint with the request unchanged.
     */
    override suspend fun transactionStart(
        request: TransactionTApiRequestDto,
        attestToken: String?
    ): Result<TransactionResponse, TransactionError> =
        api.transactionNexo(request, attestToken)
            .mapError { it.toTransactionError() }

    /**
     * Attestation failures become DeviceNotSafe, secure-channel authentication failures become
     * AuthError carrying their authenticationError, and every other ApiError is wrapped whole in
     * TransactionApiError.
     */
    private fun ApiError.toTransactionError() = when (this) {
        is ApiError.AttestationError -> TransactionError.DeviceNotSafe()
        is ApiError.SecureChannelAuthenticationError -> TransactionError.AuthError(authenticationError)
        else -> TransactionError.TransactionApiError(this)
    }
}

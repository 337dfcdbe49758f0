/*
 * Declares the suspending HTTP calls for store-and-forward, Nexo transactions, callbacks,
 * completion and firmware download, each returning a Result with ApiError on failure; the
 * file-level suppression lets @JvmName fix each method's JVM name on interface members, where the
 * compiler otherwise reports it as inapplicable.
 */
@file:Suppress("INAPPLICABLE_JVM_NAME")

package com.adyen.ipp.api.internal.payment.data.api

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback.TransactionCallbackRequest
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.complete.TransactionCompleteRequestDto
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.nexo.TransactionTApiRequestDto
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.response.TransactionResponse
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.saf.TransactionSafRequest
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.saf.TransactionSafResponse
import com.adyen.ipp.networking.api.model.ApiError
import com.github.michaelbull.result.Result
import io.ktor.client.content.ProgressListener
import io.ktor.client.statement.HttpResponse

internal interface CheckoutPosApi {

    /**
     * Unlike the Nexo, callback and complete calls, this one takes a non-null attestation token.
     */
    @JvmName("transactionSaf_MJidatI")
    suspend fun transactionSaf(
        traceId: String,
        attestationToken: String,
        request: TransactionSafRequest
    ): Result<TransactionSafResponse, ApiError>

    @JvmName("transactionNexo_ta8aW1Q")
    suspend fun transactionNexo(request: TransactionTApiRequestDto, attestationToken: String?): Result<TransactionResponse, ApiError>

    @JvmName("transactionCallback_ta8aW1Q")
    suspend fun transactionCallback(request: TransactionCallbackRequest, attestationToken: String?): Result<TransactionResponse, ApiError>

    /**
     * Returns the raw Ktor HttpResponse rather than a parsed body, so callers read status or body
     * themselves.
     */
    @JvmName("transactionComplete_MJidatI")
    suspend fun transactionComplete(traceId: String, request: TransactionCompleteRequestDto, attestationToken: String?): Result<HttpResponse, ApiError>

    /**
     * Download progress is reported through the Ktor ProgressListener.
     */
    @JvmName("firmware_ta8aW1Q")
    suspend fun firmware(firmwarePath: String, listener: ProgressListener): Result<HttpResponse, ApiError>
}

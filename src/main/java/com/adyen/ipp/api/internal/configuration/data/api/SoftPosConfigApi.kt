/*
 * Declares the suspending network calls used for SoftPOS setup: fetching configuration and its
 * resources, loading a combined key, requesting an enablement token, sending transaction log
 * lines, and reading SDK expiry and seed data. Each call reports failure as an ApiError inside a
 * Result value, so callers branch on that result.
 */
package com.adyen.ipp.api.internal.configuration.data.api

import com.adyen.ipp.api.internal.configuration.ConfigurationResourcesResponse
import com.adyen.ipp.api.internal.configuration.ConfigurationResponse
import com.adyen.ipp.api.internal.configuration.SdkExpiryResponse
import com.adyen.ipp.api.internal.configuration.SeedResponse
import com.adyen.ipp.api.internal.keymanagement.model.CombinedKeyLoadingResponse
import com.adyen.ipp.api.internal.keymanagement.model.KeyLoadingRequest
import com.adyen.ipp.api.internal.payment.data.api.model.enablement.EnablementTokenRequestData
import com.adyen.ipp.api.internal.payment.data.api.model.enablement.EnablementTokenResponse
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.logs.LinesApiRequest
import com.adyen.ipp.networking.api.model.ApiError
import com.github.michaelbull.result.Result
import io.ktor.client.statement.HttpResponse

/**
 * API for fetching configuration and downloading currently used keys for SoftPOS.
 */
internal interface SoftPosConfigApi {

    suspend fun configuration(): Result<ConfigurationResponse, ApiError>

    suspend fun configurationResources(): Result<ConfigurationResourcesResponse, ApiError>

    /**
     * Sends the given key loading request and returns a single combined key response for it.
     */
    suspend fun loadCombinedKey(keyLoadingRequest: KeyLoadingRequest): Result<CombinedKeyLoadingResponse, ApiError>

    suspend fun enable(enablementTokenRequestData: EnablementTokenRequestData): Result<EnablementTokenResponse, ApiError>

    /**
     * Unlike the other calls, success yields the raw ktor HttpResponse rather than a parsed model,
     * so the caller reads the status and body itself. The traceId argument may be omitted and then
     * defaults to null.
     */
    suspend fun transactionLogs(
        linesApiRequest: LinesApiRequest,
        traceId: String? = null
    ): Result<HttpResponse, ApiError>

    suspend fun sdkExpiry(): Result<SdkExpiryResponse, ApiError>

    suspend fun seed(): Result<SeedResponse, ApiError>
}

/*
 * Implements SoftPosConfigApi over a Ktor HttpClient against the SoftPOSConfig web app. Each
 * public suspend method logs its call through methodCall and then runs the client with a lambda
 * that fills in the HTTP method, endpoint path, optional body and headers. enable and
 * loadCombinedKey go through performTransactionRequest, and the other methods go through
 * performRequest; both runners come from KtorPosApi and yield a Result of the response type or an
 * ApiError. The private configure helpers are extensions on HttpRequestBuilder that also receive
 * that same builder as a parameter, so setting the method through the parameter and the endpoint
 * through the receiver change one object.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.ConfigurationResourcesResponse
import com.adyen.ipp.api.internal.configuration.ConfigurationResponse
import com.adyen.ipp.api.internal.configuration.SdkExpiryResponse
import com.adyen.ipp.api.internal.configuration.SeedResponse
import com.adyen.ipp.api.internal.configuration.data.api.SoftPosConfigApi
import com.adyen.ipp.api.internal.keymanagement.model.CombinedKeyLoadingResponse
import com.adyen.ipp.api.internal.keymanagement.model.KeyLoadingRequest
import com.adyen.ipp.api.internal.payment.data.api.model.enablement.EnablementTokenRequest
import com.adyen.ipp.api.internal.payment.data.api.model.enablement.EnablementTokenRequestData
import com.adyen.ipp.api.internal.payment.data.api.model.enablement.EnablementTokenResponse
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.logs.LinesApiRequest
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.methodCall
import com.adyen.ipp.networking.api.SecureChannelWebapp
import com.adyen.ipp.networking.api.data.KtorPosApi
import com.adyen.ipp.networking.api.model.ApiError
import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper
import com.adyen.ipp.networking.api.setEndpoint
import com.github.michaelbull.result.Result
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod

/**
 * The logger and trace helper are forwarded to KtorPosApi, and the logger is also kept for the
 * per-method methodCall entries; the client runs every request.
 */
internal class KtorSoftPosConfigApi(
    val logger: Logger,
    val client: HttpClient,
    traceParentPspReferenceRepositoryHelper: TraceParentPspReferenceRepositoryHelper
) : KtorPosApi(
    logger,
    traceParentPspReferenceRepositoryHelper
), SoftPosConfigApi {

    override suspend fun configuration(): Result<ConfigurationResponse, ApiError> {
        methodCall(logger, "KtorSoftPosConfigApi", "configuration")
        return client.performRequest("KtorSoftPosConfigApi") {
            configureConfigurationRequest(
                this
            )
        }
    }

    override suspend fun configurationResources(): Result<ConfigurationResourcesResponse, ApiError> {
        methodCall(logger, "KtorSoftPosConfigApi", "configurationResources")
        return client.performRequest("KtorSoftPosConfigApi") {
            configureConfigurationResourcesRequest(
                this
            )
        }
    }

    override suspend fun enable(enablementTokenRequestData: EnablementTokenRequestData): Result<EnablementTokenResponse, ApiError> {
        methodCall(logger, "KtorSoftPosConfigApi", "enable")
        // Unlike the configuration, sdkExpiry and seed calls, this one uses the transaction
        // runner, as does loadCombinedKey.
        return client.performTransactionRequest("KtorSoftPosConfigApi") {
            configureEnablementRequest(
                data = enablementTokenRequestData,
                builder = this
            )
        }
    }

    override suspend fun loadCombinedKey(keyLoadingRequest: KeyLoadingRequest): Result<CombinedKeyLoadingResponse, ApiError> {
        methodCall(logger, "KtorSoftPosConfigApi", "loadCombinedKey")
        return client.performTransactionRequest("KtorSoftPosConfigApi") {
            configureKeyLoadingRequest(
                keyLoadingRequest,
                this
            )
        }
    }

    override suspend fun sdkExpiry(): Result<SdkExpiryResponse, ApiError> {
        methodCall(logger, "KtorSoftPosConfigApi", "sdkExpiry")
        return client.performRequest("KtorSoftPosConfigApi") {
            configureSdkExpiryRequest(builder = this)
        }
    }

    override suspend fun seed(): Result<SeedResponse, ApiError> {
        methodCall(logger, "KtorSoftPosConfigApi", "seed")
        return client.performRequest("KtorSoftPosConfigApi") {
            configureSeedRequest(builder = this)
        }
    }

    /**
     * Unlike the other methods, this one returns the raw HttpResponse rather than a decoded model;
     * traceParent may be null.
     */
    override suspend fun transactionLogs(
        request: LinesApiRequest,
        traceParent: String?
    ): Result<HttpResponse, ApiError> {
        methodCall(logger, "KtorSoftPosConfigApi", "transactionLogs")
        return client.performRequest("KtorSoftPosConfigApi") {
            // this@performRequest names the lambda's receiver, the same builder the helper runs
            // on, so receiver and builder parameter are one object here too.
            configureTransactionLogsRequest(
                request = request,
                pspReference = traceParent,
                builder = this@performRequest
            )
        }
    }

    /**
     * Called with the lambda receiver passed as builder, so builder.method and the receiver-based
     * setEndpoint and setBody all act on one request.
     */
    private fun HttpRequestBuilder.configureKeyLoadingRequest(
        request: KeyLoadingRequest?,
        builder: HttpRequestBuilder
    ) {
        builder.method = HttpMethod.Post
        this.setEndpoint(SecureChannelWebapp.SoftPOSConfig, "v4/keys/load")
        // The key loading request is sent as given as the POST body, with no wrapping.
        setBody(request)
        applyHeaders()
    }

    private fun HttpRequestBuilder.configureEnablementRequest(
        data: EnablementTokenRequestData,
        builder: HttpRequestBuilder
    ) {
        builder.method = HttpMethod.Post
        setEndpoint(SecureChannelWebapp.SoftPOSConfig, "v3/devices/enablement/nyc1/enable")
        // The caller's data is wrapped in EnablementTokenRequest before sending, so the body is
        // the wrapper and not the bare data.
        setBody(EnablementTokenRequest(data = data))
        applyHeaders()
    }

    private fun HttpRequestBuilder.configureTransactionLogsRequest(
        request: LinesApiRequest?,
        pspReference: String?,
        builder: HttpRequestBuilder
    ) {
        builder.method = HttpMethod.Post
        this.setEndpoint(SecureChannelWebapp.SoftPOSConfig, "v3/logs")
        setBody(request)
        // The trace parent from transactionLogs arrives here as pspReference and only reaches
        // applyHeaders; the other helpers call applyHeaders with no arguments.
        applyHeaders(pspReference = pspReference)
    }


    /**
     * A GET with no body; only the path differs from configureConfigurationRequest.
     */
    private fun HttpRequestBuilder.configureConfigurationResourcesRequest(builder: HttpRequestBuilder) {
        builder.method = HttpMethod.Get
        setEndpoint(SecureChannelWebapp.SoftPOSConfig, "v4/configuration/resources")
        applyHeaders()
    }

    private fun HttpRequestBuilder.configureConfigurationRequest(builder: HttpRequestBuilder) {
        builder.method = HttpMethod.Get
        setEndpoint(SecureChannelWebapp.SoftPOSConfig, "v4/configuration")
        applyHeaders()
    }

    private fun HttpRequestBuilder.configureSdkExpiryRequest(builder: HttpRequestBuilder) {
        // A POST that sets no body, like configureSeedRequest; only the method, path and headers
        // are set.
        builder.method = HttpMethod.Post
        setEndpoint(SecureChannelWebapp.SoftPOSConfig, "v1/diagnosis/sdkExpiry")
        applyHeaders()
    }

    private fun HttpRequestBuilder.configureSeedRequest(builder: HttpRequestBuilder) {
        builder.method = HttpMethod.Post
        setEndpoint(SecureChannelWebapp.SoftPOSConfig, "v4/configuration/seed")
        applyHeaders()
    }
}

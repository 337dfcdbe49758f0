package com.adyen.ipp.networking.api.data

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.networking.api.model.ApiError
import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody as setRequestBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.content.TextContent
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Base of the Ktor POS APIs, built with their logger and trace-parent helper. Its request helpers
 * send JSON and read JSON: a call that fails, or is answered with an HTTP error or a body that
 * cannot be read, is an [ApiError.HttpError].
 */
abstract class KtorPosApi(
    private val logger: Logger,
    traceParentPspReferenceRepositoryHelper: TraceParentPspReferenceRepositoryHelper,
) {
    /** Runs the request that [block] builds and reads its JSON answer as [T] (the response itself for [HttpResponse]). */
    protected suspend inline fun <reified T> HttpClient.performRequest(tag: String, noinline block: HttpRequestBuilder.() -> Unit): Result<T, ApiError> =
        execute(this, tag, block) { response ->
            if (T::class == HttpResponse::class) response as T else json.decodeFromString(serializer<T>(), response.bodyAsText())
        }

    /** As [performRequest], for the calls made for a transaction (enablement, key loading). */
    protected suspend inline fun <reified T> HttpClient.performTransactionRequest(tag: String, noinline block: HttpRequestBuilder.() -> Unit): Result<T, ApiError> =
        performRequest(tag, block)

    /** The body, as JSON. */
    protected inline fun <reified T> HttpRequestBuilder.setBody(body: T) {
        setRequestBody(TextContent(json.encodeToString(serializer<T>(), body), ContentType.Application.Json))
    }

    /** Asks for JSON; [pspReference], when given, goes in the `pspReference` header. */
    protected fun HttpRequestBuilder.applyHeaders(pspReference: String? = null) {
        header(HttpHeaders.Accept, ContentType.Application.Json.toString())
        pspReference?.let { header("pspReference", it) }
    }

    @PublishedApi
    internal suspend fun <T> execute(
        client: HttpClient,
        tag: String,
        block: HttpRequestBuilder.() -> Unit,
        read: suspend (HttpResponse) -> T,
    ): Result<T, ApiError> =
        try {
            val response = client.request(block)
            if (response.status.isSuccess()) {
                Ok(read(response))
            } else {
                logger.e(tag, "${response.call.request.url} answered ${response.status}")
                Err(ApiError.HttpError("HTTP ${response.status.value}"))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: SerializationException) {
            logger.e(tag, "Unreadable answer", e)
            Err(ApiError.HttpError("Unreadable answer: ${e.message}"))
        } catch (e: Exception) {
            logger.e(tag, "Request failed", e)
            Err(ApiError.HttpError("Request failed: ${e.message}"))
        }

    @PublishedApi
    internal companion object {
        @PublishedApi
        internal val json = Json { ignoreUnknownKeys = true }
    }
}

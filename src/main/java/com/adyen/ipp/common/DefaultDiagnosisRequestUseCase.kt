/*
 * Answers a diagnosis request in four steps: decode the base64 payload to JSON and parse it as a
 * Nexo request, query every registered attribute provider concurrently, flatten their attributes
 * into an additional-response string, then serialize the Nexo response back to base64. A parsing
 * failure comes back as an Err. A failure while collecting attributes instead becomes a local
 * unavailable-service error response. The returned success flag is true only when the Nexo
 * response result is SUCCESS.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.diagnosis.DiagnosisRequest
import com.adyen.ipp.api.internal.configuration.SdkVersionDetails
import com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProvider
import com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProviderRegistry
import com.adyen.ipp.api.internal.diagnosis.DiagnosisRequestUseCase
import com.adyen.ipp.api.internal.payment.error.ErrorCondition
import com.adyen.ipp.api.internal.payment.error.ErrorResponseGenerator
import com.adyen.ipp.api.internal.payment.model.NexoRequestWrapper
import com.adyen.ipp.api.internal.payment.model.NexoResponseWrapper
import com.adyen.ipp.api.internal.payment.model.ResponseResult
import com.adyen.ipp.core.ext.asBase64
import com.adyen.ipp.core.ext.asString
import com.adyen.ipp.core.ext.decodeToString
import com.adyen.ipp.core.ext.encodeToBase64
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.mapBoth
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.recover
import com.github.michaelbull.result.runCatching
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.util.concurrent.CancellationException

public class DefaultDiagnosisRequestUseCase(
    private val attributeProviderRegistry: DiagnosisAttributeProviderRegistry,
    private val errorResponseGenerator: ErrorResponseGenerator,
    private val logger: Logger,
    private val json: Json,
) : DiagnosisRequestUseCase {

    override suspend fun invoke(request: DiagnosisRequest): Result<DiagnosisResponse, Throwable> {
        return runCatching {
            // Any failure in base64 decoding or JSON parsing is caught by runCatching and passed
            // on unchanged as Err by the mapBoth below, so buildDiagnosisResponse is never reached
            // in that case.
            val payload = request.payload.asBase64().decodeToString()
            json.decodeFromString<NexoRequestWrapper>(payload)
        }
            .mapBoth(
                { nexoRequest ->
                    buildDiagnosisResponse(
                        nexoRequest,
                        DiagnosisAttributeProvider.DiagnosisParams(
                            nexoRequest.saleToPOIRequest.diagnosisRequest?.hostDiagnosisFlag
                                ?: false,
                        ),
                    )
                },
                { err ->
                    Err(err)
                },
            )
            .andThen { nexoResponse ->
                runCatching {
                    val responseText = json.encodeToString(nexoResponse).encodeToBase64().asString()
                    val result =
                        nexoResponse.nexoResponse.diagnosisResponse?.response?.result
                    // A null result, for example when the response has no diagnosis section, is
                    // not equal to SUCCESS and so gives false.
                    DiagnosisResponse(responseText, result == ResponseResult.SUCCESS)
                }
            }
    }

    private suspend fun buildDiagnosisResponse(
        request: NexoRequestWrapper,
        params: DiagnosisAttributeProvider.DiagnosisParams,
    ): Result<NexoResponseWrapper, Throwable> {
        return runCatching {
            val providers = attributeProviderRegistry.providers
            // Inside supervisorScope one failing provider does not by itself cancel the others,
            // but awaitAll still rethrows the first failure, which runCatching then catches.
            val attributes = supervisorScope {
                providers
                    .map { (name, provider) -> async { name to provider(params) } }
                    .awaitAll()
            }
            // If two providers share a name, associate keeps the later one; the map is made
            // mutable so the sdkExpiry entry can be rewritten below.
            val items = attributes.associate { it.first to it.second.attribute }.toMutableMap()
            // Extract version and expiry from sdkExpiry attribute
            val sdkExpiry = items["sdkExpiry"] as String?
            if (sdkExpiry != null) {
                // On a parse failure the error is logged, the raw sdkExpiry string stays in place
                // and no version entry is added, so the diagnosis still succeeds.
                try {
                    val sdkVersionDetails = json.decodeFromString(
                        SdkVersionDetails.serializer(),
                        sdkExpiry
                    )
                    // Replaces the JSON blob with only its expiry date and adds the version as a
                    // separate attribute.
                    items["sdkExpiry"] = sdkVersionDetails.expiryDate
                    items["version"] = sdkVersionDetails.version
                } catch (e: SerializationException) {
                    logger.e(TAG, "Invalid format for sdkExpiry attribute: $sdkExpiry", e)
                } catch (e: IllegalArgumentException) {
                    logger.e(TAG, "Invalid input for sdkExpiry attribute: $sdkExpiry", e)
                }
            }
            val additionalResponse = DiagnosisResponseFactory.toAttributeString(items)
            // requestProcessingSuccess is true when at least one provider reported online; with no
            // providers, any returns false.
            DiagnosisResponseFactory.buildResponse(
                saleToPOIRequest = request,
                additionalResponse = additionalResponse,
                responseResult = ResponseResult.SUCCESS,
                requestProcessingSuccess = attributes.any { (_, attr) -> attr.online },
            )
        }
            .onFailure { if (it is CancellationException) throw it }
            .recover { err ->
                logger.e(TAG, "Failed to deserialize diagnosis request.", err)
                // Reached only for failures other than cancellation, because the onFailure above
                // rethrows CancellationException first; the error response is built with null and
                // false arguments.
                errorResponseGenerator.generateLocalDiagnosisNexoError(
                    ErrorCondition.UnavailableService(),
                    null,
                    false,
                )
            }
    }

    public companion object {
        private const val TAG: String = "DiagnosisRequestUseCase"
    }
}

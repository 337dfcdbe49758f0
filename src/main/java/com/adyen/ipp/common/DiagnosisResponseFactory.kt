package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.model.NexoRequestWrapper
import com.adyen.ipp.api.internal.payment.model.NexoResponseWrapper
import com.adyen.ipp.api.internal.payment.model.ResponseResult
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.net.URLEncoder

/**
 * Builds the nexo diagnosis responses the SDK answers locally.
 */
internal object DiagnosisResponseFactory {
    /** The attributes as nexo additional-response text: `name=value` pairs joined by `&`, URL-encoded; those without a value left out. */
    fun toAttributeString(items: Map<String, String?>): String =
        items.entries.filter { it.value != null }
            .joinToString("&") { (name, value) -> "${URLEncoder.encode(name, "UTF-8")}=${URLEncoder.encode(value, "UTF-8")}" }

    /**
     * The response to [saleToPOIRequest] (its header, made a response's, when the request is
     * known); [requestProcessingSuccess] is the POI status' communication flag.
     */
    fun buildResponse(
        saleToPOIRequest: NexoRequestWrapper?,
        additionalResponse: String,
        responseResult: ResponseResult,
        requestProcessingSuccess: Boolean,
        errorCondition: String? = null,
    ): NexoResponseWrapper {
        val header = saleToPOIRequest?.saleToPOIRequest?.messageHeader
            ?.let { JsonObject(it + ("MessageType" to JsonPrimitive("Response"))) }
        return NexoResponseWrapper(
            NexoResponseWrapper.SaleToPOIResponse(
                messageHeader = header,
                diagnosisResponse = NexoResponseWrapper.DiagnosisResponse(
                    response = NexoResponseWrapper.Response(responseResult, errorCondition, additionalResponse),
                    poiStatus = NexoResponseWrapper.POIStatus(
                        globalStatus = if (responseResult == ResponseResult.SUCCESS) "OK" else "Busy",
                        communicationOkFlag = requestProcessingSuccess,
                    ),
                ),
            ),
        )
    }
}

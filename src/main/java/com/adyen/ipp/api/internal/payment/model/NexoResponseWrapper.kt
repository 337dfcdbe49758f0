/*
 * A serializable response where the outer object wraps SaleToPOIResponse, which holds a header and
 * an optional diagnosis response with its result and POI status. JSON keys come from the
 * SerialName annotations, not the Kotlin names.
 */
package com.adyen.ipp.api.internal.payment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * A nexo response message ({"SaleToPOIResponse": {...}}) as the SDK answers it locally.
 */
@Serializable
data class NexoResponseWrapper(
    @SerialName("SaleToPOIResponse") val nexoResponse: SaleToPOIResponse,
) {
    /**
     * Both parts default to null, so a response can carry only a header.
     */
    @Serializable
    data class SaleToPOIResponse(
        @SerialName("MessageHeader") val messageHeader: JsonObject? = null,
        @SerialName("DiagnosisResponse") val diagnosisResponse: DiagnosisResponse? = null,
    )

    @Serializable
    data class DiagnosisResponse(
        @SerialName("Response") val response: Response? = null,
        @SerialName("POIStatus") val poiStatus: POIStatus? = null,
    )

    /**
     * Result is written through ResponseResult's serial names, so FAILURE appears as "Failure".
     */
    @Serializable
    data class Response(
        @SerialName("Result") val result: ResponseResult? = null,
        @SerialName("ErrorCondition") val errorCondition: String? = null,
        @SerialName("AdditionalResponse") val additionalResponse: String? = null,
    )

    /** [communicationOkFlag]: the backend was reached. */
    @Serializable
    data class POIStatus(
        @SerialName("GlobalStatus") val globalStatus: String,
        @SerialName("CommunicationOKFlag") val communicationOkFlag: Boolean,
    )
}

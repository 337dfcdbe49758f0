package com.adyen.ipp.api.internal.payment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * A nexo request message ({"SaleToPOIRequest": {...}}) with the parts the SDK looks at; the rest
 * of the message is not kept.
 */
@Serializable
data class NexoRequestWrapper(
    @SerialName("SaleToPOIRequest") val saleToPOIRequest: SaleToPOIRequest,
) {
    @Serializable
    data class SaleToPOIRequest(
        @SerialName("MessageHeader") val messageHeader: JsonObject? = null,
        @SerialName("PaymentRequest") val paymentRequest: JsonObject? = null,
        @SerialName("ReversalRequest") val reversalRequest: JsonObject? = null,
        @SerialName("DiagnosisRequest") val diagnosisRequest: DiagnosisRequest? = null,
    )

    @Serializable
    data class DiagnosisRequest(
        @SerialName("HostDiagnosisFlag") val hostDiagnosisFlag: Boolean? = null,
    )

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        /** Parses a nexo request; throws SerializationException when it is no such message. */
        fun create(nexoRequest: String): NexoRequestWrapper = json.decodeFromString(serializer(), nexoRequest)
    }
}

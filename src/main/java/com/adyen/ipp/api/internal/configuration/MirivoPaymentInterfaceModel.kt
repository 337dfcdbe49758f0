package com.adyen.ipp.api.internal.configuration

import com.adyen.ipp.configuration.model.MirivoPaymentInterfaceFirmwareModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Chosen by polymorphic decoding when "namespace" is "mirivo"; both fields default to null when
 * absent.
 */
@Serializable
@SerialName("mirivo")
@JsonClassDiscriminator("namespace")
data class MirivoPaymentInterfaceModel(
    val versions: List<MirivoPaymentInterfaceFirmwareModel>? = null,
    val eccdhV2SupportNyc1AppVersion: String? = null
) : ConfigurationPaymentInterfaceItemModel

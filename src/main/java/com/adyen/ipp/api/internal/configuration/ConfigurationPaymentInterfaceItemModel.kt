package com.adyen.ipp.api.internal.configuration

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * One payment interface of the remote configuration; the "namespace" field picks the model.
 */
@Serializable
@JsonClassDiscriminator("namespace")
sealed interface ConfigurationPaymentInterfaceItemModel

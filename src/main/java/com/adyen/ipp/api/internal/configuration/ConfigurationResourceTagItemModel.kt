package com.adyen.ipp.api.internal.configuration

import com.adyen.ipp.configuration.model.ConfigurationTagNamespace
import com.adyen.ipp.configuration.model.ConfigurationTagType
import kotlinx.serialization.Serializable

/**
 * One resource tag of the configuration snapshot: its type, the namespace it belongs to and its
 * data (Base64 text).
 */
@Serializable
internal data class ConfigurationResourceTagItemModel(
    val type: ConfigurationTagType,
    val namespace: ConfigurationTagNamespace,
    val data: String,
)

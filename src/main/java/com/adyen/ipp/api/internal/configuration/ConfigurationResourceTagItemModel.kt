package com.adyen.ipp.api.internal.configuration

import com.adyen.ipp.configuration.model.ConfigurationTagNamespace
import com.adyen.ipp.configuration.model.ConfigurationTagType
import kotlinx.serialization.Serializable

/**
 * One resource tag of the configuration snapshot: its type and the namespace it belongs to.
 */
@Serializable
internal data class ConfigurationResourceTagItemModel(
    val type: ConfigurationTagType,
    val namespace: ConfigurationTagNamespace,
)

/*
 * Finds a configuration snapshot's resource tag by its type, giving a placeholder tag when the
 * snapshot holds none.
 */
package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.api.internal.configuration.ConfigurationResourceTagItemModel
import com.adyen.ipp.api.internal.configuration.ConfigurationSnapshot
import com.adyen.ipp.configuration.model.ConfigurationTagNamespace
import com.adyen.ipp.configuration.model.ConfigurationTagType

/**
 * The first matching resource wins. If none matches, the type's name maps back to that same type,
 * giving a placeholder in the UNKNOWN namespace.
 */
internal fun ConfigurationSnapshot.findResourceTag(
    tagType: ConfigurationTagType
): ConfigurationResourceTagItemModel = this.resources
    .find { configurationTag -> configurationTag.type == tagType }
    ?: (tagType.name.item())

/** The fallback tag of the type so named: no data, in no known namespace. */
private fun String.item() =
    ConfigurationResourceTagItemModel(ConfigurationTagType.valueOf(this), ConfigurationTagNamespace.UNKNOWN, "")

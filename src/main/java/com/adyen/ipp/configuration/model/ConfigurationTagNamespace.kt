/*
 * Namespaces a configuration tag can belong to. UNKNOWN has no SerialName, so its serial name is
 * its constant name.
 */
package com.adyen.ipp.configuration.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ConfigurationTagNamespace {
    @SerialName("common") COMMON,
    @SerialName("mirivo") MIRIVO,
    @SerialName("dalrerix") DALRERIX,
    UNKNOWN,
}

/*
 * Serializable record of supported device types, slot indices and a configuration tag type.
 */
package com.adyen.ipp.api.internal.configuration

import com.adyen.ipp.configuration.model.ConfigurationTagType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class TerminalConfigurationInfo(
    val supportedDevices: Set<DeviceType>,

    @SerialName("configurationIndices")
    val slotIndices: Set<Int>,

    val transactionType: ConfigurationTagType
)

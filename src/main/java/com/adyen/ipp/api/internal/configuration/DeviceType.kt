package com.adyen.ipp.api.internal.configuration

import kotlinx.serialization.Serializable

/**
 * A device model that a terminal configuration supports.
 */
@Serializable
internal enum class DeviceType

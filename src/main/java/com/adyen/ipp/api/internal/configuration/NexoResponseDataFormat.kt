package com.adyen.ipp.api.internal.configuration

import kotlinx.serialization.Serializable

/**
 * The data format of the nexo responses the SDK gives back; LEGACY when the configuration does
 * not say.
 */
@Serializable
enum class NexoResponseDataFormat { LEGACY }

package com.adyen.ipp.api.internal.configuration

import com.adyen.ipp.networking.api.model.ApiError

/**
 * Why no configuration snapshot could be had.
 */
internal sealed class ConfigurationError {
    /** The configuration API call failed. */
    class ConfigurationApiError(val apiError: ApiError) : ConfigurationError()

    /** The resources hold no SDK configuration. */
    data object ConfigurationNotFoundError : ConfigurationError()

    /** The SDK configuration resource could not be read. */
    data object ConfigurationSerializationError : ConfigurationError()

    /** The error's name, with the API error's description when there is one. */
    fun toLoggableErrorString(): String = when (this) {
        is ConfigurationApiError -> "ConfigurationApiError(${apiError.description})"
        else -> toString()
    }
}

package com.adyen.ipp.api.internal.configuration

/**
 * Publishes the state of the SDK's configuration.
 */
internal interface ConfigurationStateHandler {
    sealed interface ConfigurationState {
        /** A configuration snapshot is there to use. */
        data class Ready(val snapshot: ConfigurationSnapshot) : ConfigurationState
    }
}

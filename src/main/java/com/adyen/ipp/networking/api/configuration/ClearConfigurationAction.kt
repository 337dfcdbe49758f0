package com.adyen.ipp.networking.api.configuration

/**
 * What the configuration handler runs when the stored configuration is cleared (native).
 */
interface ClearConfigurationAction {
    suspend operator fun invoke()
}

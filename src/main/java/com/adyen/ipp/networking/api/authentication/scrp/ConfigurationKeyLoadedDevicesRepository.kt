package com.adyen.ipp.networking.api.authentication.scrp

/**
 * Remembers which card readers have had their configuration key loaded, by key.
 */
interface ConfigurationKeyLoadedDevicesRepository {
    suspend fun isDeviceConfigKeyLoaded(key: String): Boolean

    suspend fun setDeviceConfigKeyLoaded(key: String)
}

package com.adyen.ipp.api.internal.configuration

import com.github.michaelbull.result.Result

/**
 * Gives the SDK's configuration snapshot, and clears it.
 */
internal interface ConfigurationHandler {
    /**
     * A snapshot past its scheduled maintenance is only given when [includeStaleData] is set.
     */
    suspend fun fetch(includeStaleData: Boolean = false): Result<ConfigurationSnapshot, ConfigurationError>

    suspend fun clear()
}

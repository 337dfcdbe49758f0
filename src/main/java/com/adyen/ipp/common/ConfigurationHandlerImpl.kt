/*
 * Reads a configuration snapshot from the primary source and returns it when the read succeeded
 * and either the current time is still before its scheduledMaintenance or stale data is accepted.
 * Otherwise it returns the fallback source's result without any check, so a fallback error passes
 * straight through. clear only hands off to the repository.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.ConfigurationError
import com.adyen.ipp.api.internal.configuration.ConfigurationHandler
import com.adyen.ipp.api.internal.configuration.ConfigurationSnapshot
import com.github.michaelbull.result.Result

internal class ConfigurationHandlerImpl(
    private val configurationRepository: ConfigurationRepository,
) : ConfigurationHandler {

    override suspend fun fetch(includeStaleData: Boolean): Result<ConfigurationSnapshot, ConfigurationError> {
        val result = configurationRepository.fetchSnapshot(PrimaryConfigurationSource)
        // A snapshot past its scheduled maintenance is only used when stale data is accepted.
        val validOrNoCheck = result.isOk && (System.currentTimeMillis() < result.value.scheduledMaintenance || includeStaleData)
        // isOk is tested first, so && never reads value from a failed result.
        return if (validOrNoCheck) {
            result
        } else {
            configurationRepository.fetchSnapshot(FallbackConfigurationSource)
        }
    }

    override suspend fun clear() {
        configurationRepository.clearConfiguration()
    }
}

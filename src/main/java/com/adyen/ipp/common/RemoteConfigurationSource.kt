/*
 * Fetches the backend configuration and its resources through SoftPosConfigApi, one call each,
 * with no state kept between calls, so the two can be fetched in any order.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.ConfigurationError
import com.adyen.ipp.api.internal.configuration.ConfigurationResourcesResponse
import com.adyen.ipp.api.internal.configuration.ConfigurationResponse
import com.adyen.ipp.api.internal.configuration.data.api.SoftPosConfigApi
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError

/**
 * The configuration as the backend gives it; an API failure becomes a ConfigurationApiError.
 */
internal class RemoteConfigurationSource(
    private val api: SoftPosConfigApi,
) : ConfigChangeListener {

    /**
     * Suspends for the API call. Nothing is cached or retried, so each call goes to
     * api.configuration() again.
     */
    suspend fun fetchConfiguration(): Result<ConfigurationResponse, ConfigurationError> =
        api.configuration().mapError { ConfigurationError.ConfigurationApiError(it) }

    /**
     * Uses the same failure wrapping for the resources and does not depend on fetchConfiguration
     * having run first.
     */
    suspend fun fetchResources(): Result<ConfigurationResourcesResponse, ConfigurationError> =
        api.configurationResources().mapError { ConfigurationError.ConfigurationApiError(it) }
}

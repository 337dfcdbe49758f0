/*
 * Supplies the remote seed by calling the configuration API's seed endpoint, passing the
 * response's seed field through on success and, on any API failure, logging it at debug level and
 * returning one fixed SeedError.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.data.api.SoftPosConfigApi
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.networking.api.seed.SeedError
import com.adyen.ipp.networking.api.seed.SeedRemoteDataSource
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapBoth

internal class ConfigurationSeedRemoteDataSource(
    private val softPosConfigApi: SoftPosConfigApi,
    private val logger: Logger,
) : SeedRemoteDataSource {

    override suspend fun getRemoteSeed(): Result<String, SeedError> {
        return softPosConfigApi.seed()
            .mapBoth(
                { seedResponse ->
                    Ok(seedResponse.seed)
                },
                { err ->
                    logger.d(TAG, "Could not get seed: $err")
                    // The original error goes only to the debug log, so callers always see
                    // ApiConfigUnavailable whatever the API failure was.
                    Err(SeedError.ApiConfigUnavailable)
                },
            )
    }

    private companion object {
        private const val TAG = "ConfigurationSeedRemoteDataSource"
    }
}

package com.adyen.ipp.common

/** The snapshot source used when the primary one fails or is stale. */
internal data object FallbackConfigurationSource : ConfigurationRepository.Source

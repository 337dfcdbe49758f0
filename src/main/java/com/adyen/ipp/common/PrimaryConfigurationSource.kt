package com.adyen.ipp.common

/** The snapshot source tried first. */
internal data object PrimaryConfigurationSource : ConfigurationRepository.Source

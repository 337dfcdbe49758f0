package com.adyen.ipp.networking.api.seed

/**
 * Why no seed could be fetched.
 */
sealed interface SeedError {
    /** The configuration API gave no seed. */
    data object ApiConfigUnavailable : SeedError
}

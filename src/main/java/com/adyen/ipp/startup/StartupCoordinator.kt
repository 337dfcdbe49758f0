package com.adyen.ipp.startup

/**
 * Starts the SDK's startup work with the service's clients.
 */
interface StartupCoordinator {
    fun onServiceBound()

    fun onServiceUnbound()
}

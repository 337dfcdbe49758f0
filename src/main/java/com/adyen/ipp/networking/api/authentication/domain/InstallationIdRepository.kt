package com.adyen.ipp.networking.api.authentication.domain

/**
 * Holds the SDK installation's id (native).
 */
interface InstallationIdRepository {
    /** Null before the installation has one. */
    suspend fun getInstallationId(): String?
}

package com.adyen.ipp.networking.api

/**
 * Which backend API the card reader's configuration and mutual authentication use.
 */
interface ModeOfOperationRepository {
    fun shouldUseLegacyApi(): Boolean

    fun shouldSupportSignApi(): Boolean
}

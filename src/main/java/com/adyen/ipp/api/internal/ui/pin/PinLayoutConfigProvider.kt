package com.adyen.ipp.api.internal.ui.pin

/**
 * Gives the PIN pad layout for the device as it is now.
 */
interface PinLayoutConfigProvider {
    suspend fun getLayoutConfig(): PinLayoutConfig
}

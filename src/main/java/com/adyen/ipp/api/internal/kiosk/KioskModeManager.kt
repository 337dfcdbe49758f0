package com.adyen.ipp.api.internal.kiosk

import com.adyen.ipp.api.ui.MerchantUiParameters

/**
 * Holds the merchant's kiosk mode settings and tells whether kiosk mode applies to this device.
 */
interface KioskModeManager {
    suspend fun updateKioskMode(kioskModeUiParameters: MerchantUiParameters.KioskModeUiParameters)

    suspend fun isKioskModeEnabled(): Boolean

    fun isKioskModeEnabledNonSuspend(applyToAllTablets: Boolean): Boolean

    suspend fun getKioskPinInputAlignment(): MerchantUiParameters.KioskModeUiParameters.PinInputAlignment?
}

package com.adyen.ipp.api.internal.kiosk

import com.adyen.ipp.api.ui.MerchantUiParameters.KioskModeUiParameters.PinInputAlignment

/** Where the kiosk mode settings are kept. */
interface KioskModeDataSource {
    suspend fun save(applyToAllTablets: Boolean, pinInputAlignment: PinInputAlignment)

    /** False until the settings are saved. */
    suspend fun applyToAllTablets(): Boolean

    /** Null until the settings are saved. */
    suspend fun pinInputAlignment(): PinInputAlignment?
}

package com.adyen.ipp.api.internal.kiosk

/**
 * The factor by which the payment screens are scaled in kiosk mode.
 */
internal interface GetKioskModeScaleFactorUseCase {
    operator fun invoke(): Float
}

package com.adyen.ipp.api.ui

import com.adyen.ipp.api.ui.MerchantUiParameters.KioskModeUiParameters
import kotlinx.parcelize.Parcelize

/**
 * The merchant UI parameters when the merchant gives none: kiosk mode not applied to all tablets,
 * the PIN pad on the right, the directional Tap to Pay animation at the top centre,
 * no card reader choices.
 */
@Parcelize
internal object DefaultMerchantUiParameters : MerchantUiParameters {
    override val kioskModeUiParameters: KioskModeUiParameters get() = DefaultKioskModeUiParameters

    @Parcelize
    object DefaultCardReaderUiParameters : MerchantUiParameters.CardReaderUiParameters

    /** The card reader on the right of the screen. */
    @Parcelize
    object DefaultCardReaderAnimation : MerchantUiParameters.CardReaderUiParameters.CardReaderAnimationType.Simplified {
        override val position get() = MerchantUiParameters.CardReaderUiParameters.CardReaderAnimationType.Simplified.Position.RIGHT
    }

    @Parcelize
    object DefaultKioskModeUiParameters : KioskModeUiParameters {
        override val applyToAllTablets: Boolean get() = false
        override val pinInputAlignment: KioskModeUiParameters.PinInputAlignment
            get() = KioskModeUiParameters.PinInputAlignment.Right
        override val tapToPayAnimation: KioskModeUiParameters.TapToPayKioskAnimationType
            get() = TopCenterAnimation
    }

    @Parcelize
    object TopCenterAnimation : KioskModeUiParameters.TapToPayKioskAnimationType.Directional {
        override val position: KioskModeUiParameters.TapToPayKioskAnimationType.Directional.NfcDirectionalPosition
            get() = KioskModeUiParameters.TapToPayKioskAnimationType.Directional.NfcDirectionalPosition.TopCenter
    }
}

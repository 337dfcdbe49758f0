package com.adyen.ipp.api.ui

import android.os.Parcelable

/**
 * The merchant's choices for the payment screens.
 */
interface MerchantUiParameters : Parcelable {

    /** Kiosk-mode choices (a tablet facing the customer). */
    val kioskModeUiParameters: KioskModeUiParameters

    /** Card reader screen choices; none unless the merchant gives them. */
    val cardReaderUiParameters: CardReaderUiParameters
        get() = DefaultMerchantUiParameters.DefaultCardReaderUiParameters

    interface CardReaderUiParameters : Parcelable {
        /** Where the card reader stands by the screen: the present-card screen points there. */
        val animationType: CardReaderAnimationType
            get() = DefaultMerchantUiParameters.DefaultCardReaderAnimation

        interface CardReaderAnimationType : Parcelable {
            val simplifiedHintArrowPosition: Simplified.Position
            val staticImagePosition: Simplified.Position

            /** The reader beside the screen, on the side given by [position]. */
            interface Simplified : CardReaderAnimationType {
                val position: Position
                override val simplifiedHintArrowPosition: Position get() = position
                override val staticImagePosition: Position get() = position

                enum class Position { LEFT, RIGHT }
            }
        }
    }

    /** Tap to Pay screen choices. */
    interface TapToPayUiParameters : Parcelable {
        val animation: TapToPayAnimationType

        /** Where the card is shown to be tapped. */
        interface TapToPayAnimationType : Parcelable {
            interface Directional : TapToPayAnimationType {
                val position: NfcDirectionalPosition

                enum class NfcDirectionalPosition { TopCenter }
            }
        }
    }

    /** Choices for a fixed (kiosk) tablet. */
    interface KioskModeUiParameters : Parcelable {
        val applyToAllTablets: Boolean
        val pinInputAlignment: PinInputAlignment
        val tapToPayAnimation: TapToPayKioskAnimationType

        enum class PinInputAlignment { Left, Right }

        interface TapToPayKioskAnimationType : Parcelable {
            interface Front : TapToPayKioskAnimationType {
                interface Static : Front {
                    val position: NfcFrontPosition
                }

                interface Dynamic : Front {
                    val xBias: Float
                    val yBias: Float
                }

                enum class NfcFrontPosition
            }

            interface Directional : TapToPayKioskAnimationType {
                val position: NfcDirectionalPosition

                enum class NfcDirectionalPosition { TopCenter }
            }
        }
    }

    companion object {
        /** The parameters when the merchant gives none: no kiosk mode. */
        fun create(): MerchantUiParameters = DefaultMerchantUiParameters
    }
}

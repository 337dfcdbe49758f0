/*
 * The UI's next navigation step: show the PIN screen with its config, report a finished payment,
 * or do nothing; every state is Parcelable so it can be kept in a Bundle.
 */
package com.adyen.ipp.api.internal.mvi

import android.os.Parcelable
import com.adyen.ipp.api.internal.ui.PinUiConfig
import com.adyen.ipp.api.payment.PaymentResult
import kotlinx.parcelize.Parcelize

internal sealed interface NavigationState : Parcelable {

    /**
     * Being a plain class rather than a data class, two instances are equal only if they are the
     * same object.
     */
    @Parcelize
    class ShowPinNavigationState(
        val pinUiConfig: PinUiConfig,
    ) : NavigationState

    @Parcelize
    data class PaymentFinished(
        val paymentResult: PaymentResult,
    ) : NavigationState {
        // Only the success flag of the result is printed
        override fun toString(): String =
            "PaymentFinished(paymentResult=PaymentResult(success=${paymentResult.success}))"
    }

    @Parcelize
    data object None : NavigationState
}

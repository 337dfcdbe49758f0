/*
 * Lists the actions the Tap to Pay screens send to their view model, as a sealed set.
 */
package com.adyen.ipp.t2p.mvi

import com.adyen.ipp.api.internal.pin.PinResultWrapper
import com.adyen.ipp.core.mvi.UserAction
import java.util.Currency

/** What the user does on the Tap to Pay screens. */
internal sealed interface TapToPayUserAction : UserAction {
    data object AutoDismissPaymentWithResult : TapToPayUserAction
    data object BackPressedOnResultScreen : TapToPayUserAction
    data object ClosePaymentWithResult : TapToPayUserAction
    data object BackPressed : TapToPayUserAction
    data object CancelPayment : TapToPayUserAction
    data object OnFocusLost : TapToPayUserAction
    data class PinEntered(val pinEntry: PinResultWrapper) : TapToPayUserAction
    /**
     * Carries the amount in minor units, the currency and the optional sale reference read from
     * the nexo request.
     */
    data class StartTransactionWithActivity(
        val amount: Long,
        val currency: Currency,
        val customerReference: String?,
    ) : TapToPayUserAction
}

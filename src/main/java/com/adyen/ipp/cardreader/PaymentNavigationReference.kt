/*
 * Passes each NavigationState it receives to the payment view model's handleNavigationEvent, so it
 * can be used wherever a (NavigationState) -> Unit is expected.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.api.internal.mvi.NavigationState
import com.adyen.ipp.api.internal.payment.ui.PaymentViewModel

internal class PaymentNavigationReference(viewModel: PaymentViewModel) : (NavigationState) -> Unit {
    private val model = viewModel
    override fun invoke(p1: NavigationState) {
        model.handleNavigationEvent(p1)
    }

}

package com.adyen.ipp.api.internal.ui

import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import com.adyen.ipp.api.payment.PaymentInterface
import com.adyen.ipp.api.payment.TransactionRequest
import kotlin.time.Duration
import kotlinx.coroutines.flow.SharedFlow

/**
 * Makes the view model factory of a payment interface's screen for one transaction. Each payment
 * interface puts its own in its container (CardReaderContainer under DI_CARD_READER,
 * TapToPayContainer under "tap-to-pay").
 */
interface PaymentInterfaceViewModelFactory {
    // The JVM name is the one PaymentViewModelFactory (Java) overrides.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("factory_1Y68eR8")
    fun factory(
        paymentInterface: PaymentInterface<*>,
        transactionRequest: TransactionRequest,
        timeout: Duration,
        uiParameters: Parcelable,
        pinResultFlow: SharedFlow<*>,
    ): ViewModelProvider.Factory
}

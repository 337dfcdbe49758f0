package com.adyen.ipp.ui

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.adyen.ipp.api.internal.payment.ui.PaymentViewModel.InitialisationParameters
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.t2p.api.TapToPayPaymentInterface
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The payment activity, started for a Tap to Pay payment, stops in onCreate at the SDK's native logger. */
@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest {

    @Test
    fun startForTapToPayStopsAtTheNativeLogger() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), PaymentActivity::class.java).putExtra(
            PaymentActivity.EXTRA_INITIALISATION_PARAMETERS,
            InitialisationParameters(TapToPayPaymentInterface(), TransactionRequest.create("{\"SaleToPOIRequest\":{}}").getOrThrow()),
        )
        // UnsatisfiedLinkError on the first load of ipp_c in this sandbox, NoClassDefFoundError
        // (caused by it) once another test has tried.
        val error = assertThrows(LinkageError::class.java) {
            Robolectric.buildActivity(PaymentActivity::class.java, intent).create()
        }
        assertTrue(error.toString(), generateSequence<Throwable>(error) { it.cause }.any { "ipp_c" in it.toString() })
    }
}

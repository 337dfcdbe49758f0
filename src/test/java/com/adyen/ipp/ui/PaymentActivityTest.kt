/*
 * Starts the payment activity in Robolectric with initialisation parameters for a Tap to Pay
 * payment, and checks that it reaches resumed without finishing itself.
 */
package com.adyen.ipp.ui

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.adyen.ipp.api.internal.payment.ui.PaymentViewModel.InitialisationParameters
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.t2p.api.TapToPayPaymentInterface
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The payment activity, started for a Tap to Pay payment, builds its view model through the SDK's containers. */
@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest {

    @Test
    fun startForTapToPay() {
        // The request is parsed from JSON with an empty SaleToPOIRequest; getOrThrow makes a parse
        // failure throw here and not later inside the activity.
        val intent = Intent(ApplicationProvider.getApplicationContext(), PaymentActivity::class.java).putExtra(
            PaymentActivity.EXTRA_INITIALISATION_PARAMETERS,
            InitialisationParameters(TapToPayPaymentInterface(), TransactionRequest.create("{\"SaleToPOIRequest\":{}}").getOrThrow()),
        )
        // Runs create, start and resume in that order and returns the activity.
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, intent).create().start().resume().get()
        // An activity that rejected its parameters during setup would already be finishing.
        assertFalse(activity.isFinishing)
    }
}

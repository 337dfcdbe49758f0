/*
 * Creates a real service instance under Robolectric and wraps its binder in the SDK client. It
 * then checks that a diagnosis request comes back as an error rather than a value.
 */
package com.adyen.ipp.api

import android.content.Intent
import android.os.Looper
import android.os.Messenger
import com.adyen.ipp.api.diagnosis.DiagnosisRequest
import com.adyen.ipp.ipc.InPersonPaymentsClient
import com.github.michaelbull.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The SDK's client asks the bound service for a diagnosis and resumes with the service's answer. */
@RunWith(RobolectricTestRunner::class)
class InPersonPaymentsClientTest {

    @Test
    fun diagnosisRoundTripEndsWhereThePaymentCoreIsMissing() {
        val intent = Intent()
        val service = Robolectric.buildService(InPersonPaymentsService::class.java, intent).create().get()
        val client = InPersonPaymentsClient(Messenger(service.onBind(intent)))

        var answer: Result<Any?, Throwable>? = null
        // Unconfined runs the coroutine on this thread until it suspends waiting for the reply, so
        // the polling loop below is what lets the answer arrive.
        CoroutineScope(Dispatchers.Unconfined).launch {
            answer = client.requestDiagnosis(DiagnosisRequest.create("{\"SaleToPOIRequest\":{}}").getOrThrow())
        }
        // The reply is delivered through the main looper, so the looper is pumped up to 200 times
        // with 10 ms pauses, about two seconds in all.
        repeat(200) {
            if (answer == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
        assertTrue(answer.toString(), answer!!.isErr && answer!!.error is UnsupportedOperationException)
    }
}

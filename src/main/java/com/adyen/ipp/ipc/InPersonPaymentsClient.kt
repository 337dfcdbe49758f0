/*
 * Each call obtains a message, attaches a reply Messenger on the main looper, sends the message
 * and suspends until the reply resumes the coroutine with Ok or Err.
 */
package com.adyen.ipp.ipc

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import androidx.core.os.BundleCompat
import com.adyen.ipp.api.diagnosis.DiagnosisRequest
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume

/**
 * The app side of the SDK's service: sends a request to [service] as a message (`what` the
 * procedure code, `arg1` the request's id) and resumes with the answer the service sends back.
 */
class InPersonPaymentsClient(private val service: Messenger) {

    /**
     * Counter for arg1: the first call sends 1, the next 2, and so on.
     */
    private val ids = AtomicInteger()

    /**
     * Procedure code 7, with the request parcelled under the IN_DIAGNOSIS_REQUEST key.
     */
    suspend fun requestDiagnosis(request: DiagnosisRequest): Result<Any?, Throwable> =
        call(7, Bundle().apply { putParcelable("com.adyen.ipp.ipc.IN_DIAGNOSIS_REQUEST", request) })

    private suspend fun call(procedure: Int, args: Bundle): Result<Any?, Throwable> =
        suspendCancellableCoroutine { continuation ->
            val message = Message.obtain(null, procedure, ids.incrementAndGet(), 0).apply {
                data = args
                // Replies arrive on the main thread's handler, so the coroutine resumes from
                // there.
                replyTo = Messenger(Handler(Looper.getMainLooper()) { reply ->
                    val answer = reply.data
                    continuation.resume(
                        if (answer.containsKey(RESULT_ERROR)) {
                            // The presence of the error key means failure; requireNotNull throws
                            // if its value is not a Throwable.
                            Err(requireNotNull(BundleCompat.getSerializable(answer, RESULT_ERROR, Throwable::class.java)))
                        } else {
                            @Suppress("DEPRECATION")
                            Ok(answer.get(RESULT_VALUE))
                        }
                    )
                    // Returning true marks the reply message as handled.
                    true
                })
            }
            // Messenger.send throws RemoteException when the service's handler is gone, which ends
            // the call with that exception.
            service.send(message)
        }

    private companion object {
        const val RESULT_VALUE = "com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_VALUE"
        const val RESULT_ERROR = "com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_ERROR"
    }
}

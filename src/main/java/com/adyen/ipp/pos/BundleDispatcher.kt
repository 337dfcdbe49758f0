/*
 * Unpacks IPC calls that arrive as a procedure code plus a Bundle, runs the matching method on the
 * wrapped InPersonPaymentsRemote, and packs the result back into a Bundle. The class also
 * implements InPersonPaymentsRemote by delegating every interface method to the same remote, so
 * callers can use it directly or through handle. Procedures that need input read one Parcelable
 * from args under a fixed key.
 */
package com.adyen.ipp.pos

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.adyen.ipp.api.diagnosis.DiagnosisRequest
import com.adyen.ipp.api.payment.PaymentInterfaceType
import com.adyen.ipp.api.payment.TransactionReversalRequest
import com.adyen.ipp.core.android.toBundle
import com.adyen.ipp.core.logging.api.IpcLogger
import com.adyen.ipp.core.logging.api.RemoteLog
import com.adyen.ipp.ipc.InPersonPaymentsHandler
import com.adyen.ipp.ipc.InPersonPaymentsRemote
import com.github.michaelbull.result.Err

class BundleDispatcher(private val remote: InPersonPaymentsRemote) :
    InPersonPaymentsHandler,
    InPersonPaymentsRemote by remote {

    // Maps an IPC procedure code to the wrapped remote and packs its result into a Bundle;
    // any failure is returned as an Err bundle.
    override suspend fun handle(procedure: Int, args: Bundle): Bundle {
        // Any exception thrown below, including a missing argument, is returned as an Err bundle
        // instead of propagating to the IPC caller.
        return try {
            when (procedure) {
                1 -> {
                    // A missing key makes getParcelable return null, so requireNotNull throws; for
                    // example, procedure 1 sent without the interface-type key yields an Err
                    // bundle.
                    val type = requireNotNull(
                        BundleCompat.getParcelable(
                            args,
                            "com.adyen.ipp.ipc.IN_PAYMENT_INTERFACE_TYPE",
                            PaymentInterfaceType::class.java
                        )
                    )
                    remote.getPaymentInterface(type).toBundle()
                }

                // Codes 2 to 5 take no arguments and ignore args.
                2 -> remote.callProcedure2().toBundle()

                3 -> remote.callProcedure3().toBundle()

                4 -> remote.callProcedure4().toBundle()

                5 -> remote.callProcedure5().toBundle()

                6 -> {
                    val request = requireNotNull(
                        BundleCompat.getParcelable(
                            args,
                            "com.adyen.ipp.ipc.IN_REVERSAL_REQUEST",
                            TransactionReversalRequest::class.java
                        )
                    )
                    remote.reverseTransaction(request).toBundle()
                }

                7 -> {
                    val request = requireNotNull(
                        BundleCompat.getParcelable(
                            args,
                            "com.adyen.ipp.ipc.IN_DIAGNOSIS_REQUEST",
                            DiagnosisRequest::class.java
                        )
                    )
                    remote.performDiagnosis(request).toBundle()
                }

                8 -> remote.warmUp().toBundle()

                9 -> {
                    // The bundle key is the simple class name of IpcRemoteLog; simpleName is
                    // nullable, hence the check.
                    val key = requireNotNull(IpcLogger.IpcRemoteLog::class.simpleName)
                    val log: RemoteLog = requireNotNull(
                        BundleCompat.getParcelable(args, key, IpcLogger.IpcRemoteLog::class.java)
                    )
                    remote.sendLog(log).toBundle()
                }

                else -> Bundle.EMPTY
            }!!
        } catch (e: Exception) {
            Err(e).toBundle()
        }
    }
}

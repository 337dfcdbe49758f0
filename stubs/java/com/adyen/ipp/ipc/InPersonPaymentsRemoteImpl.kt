package com.adyen.ipp.ipc

import com.adyen.ipp.api.diagnosis.DiagnosisRequest
import com.adyen.ipp.api.payment.PaymentInterface
import com.adyen.ipp.api.payment.PaymentInterfaceType
import com.adyen.ipp.api.payment.TransactionReversalRequest
import com.adyen.ipp.core.logging.api.IpcLogger
import com.adyen.ipp.core.logging.api.RemoteLog
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.runCatching

/**
 * Stand-in for the SDK's service-side remote, whose work is done by the SDK's hidden native payment
 * core (not in this build). The service side of the client's calls. Logs sent by the client go to [ipcLogReceiver]. The other calls
 * (payment interfaces, reversal, diagnosis, warm-up) are answered by the SDK's payment core, which this build does not hold: they fail with
 * [UnsupportedOperationException].
 */
internal class InPersonPaymentsRemoteImpl(
    ipcLogReceiver: Lazy<IpcLogger.IpcLogReceiver>,
) : InPersonPaymentsRemote {

    private val ipcLogReceiver by ipcLogReceiver

    override suspend fun getPaymentInterface(type: PaymentInterfaceType): Result<PaymentInterface<*>, Throwable> =
        runPaymentInterface(type)

    suspend fun runPaymentInterface(type: PaymentInterfaceType?): Result<PaymentInterface<*>, Throwable> =
        Err(coreMissing("payment interface $type"))

    override suspend fun callProcedure2(): Result<Any?, Throwable> = Err(coreMissing("procedure 2"))

    override suspend fun callProcedure3(): Result<Any?, Throwable> = Err(coreMissing("procedure 3"))

    override suspend fun callProcedure4(): Result<Any?, Throwable> = Err(coreMissing("procedure 4"))

    override suspend fun callProcedure5(): Result<Any?, Throwable> = Err(coreMissing("procedure 5"))

    override suspend fun reverseTransaction(request: TransactionReversalRequest): Result<Any?, Throwable> =
        Err(coreMissing("reversal"))

    override suspend fun performDiagnosis(request: DiagnosisRequest): Result<Any?, Throwable> = requestDiagnosis(request)

    suspend fun requestDiagnosis(request: DiagnosisRequest?): Result<Any?, Throwable> = Err(coreMissing("diagnosis"))

    override suspend fun warmUp(): Result<Unit, Throwable> = Err(coreMissing("warm-up"))

    suspend fun callRemote(): Result<Any?, Throwable> = Err(coreMissing("remote call"))

    override suspend fun sendLog(log: RemoteLog): Result<Unit, Throwable> =
        runCatching { ipcLogReceiver.receive(log as IpcLogger.IpcRemoteLog) }

    private fun coreMissing(call: String) = UnsupportedOperationException("$call: the SDK's payment core is not in this build")
}

/*
 * Each call suspends and returns a Result whose error side is a Throwable; only
 * getPaymentInterface, warmUp and sendLog narrow the success type.
 */
package com.adyen.ipp.ipc

import com.adyen.ipp.api.diagnosis.DiagnosisRequest
import com.adyen.ipp.api.payment.PaymentInterface
import com.adyen.ipp.api.payment.PaymentInterfaceType
import com.adyen.ipp.api.payment.TransactionReversalRequest
import com.adyen.ipp.core.logging.api.RemoteLog
import com.github.michaelbull.result.Result

/**
 * The calls that the SDK's service answers for its clients in the app's process.
 */
interface InPersonPaymentsRemote {
    /**
     * Succeeds with the payment interface for the given type.
     */
    suspend fun getPaymentInterface(type: PaymentInterfaceType): Result<PaymentInterface<*>, Throwable>

    suspend fun callProcedure2(): Result<Any?, Throwable>

    suspend fun callProcedure3(): Result<Any?, Throwable>

    suspend fun callProcedure4(): Result<Any?, Throwable>

    suspend fun callProcedure5(): Result<Any?, Throwable>

    suspend fun reverseTransaction(request: TransactionReversalRequest): Result<Any?, Throwable>

    suspend fun performDiagnosis(request: DiagnosisRequest): Result<Any?, Throwable>

    /**
     * Success carries only Unit, no value beyond completion.
     */
    suspend fun warmUp(): Result<Unit, Throwable>

    /**
     * Sends one remote log entry; success carries only Unit.
     */
    suspend fun sendLog(log: RemoteLog): Result<Unit, Throwable>
}

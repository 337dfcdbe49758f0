package com.adyen.ipp.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import com.adyen.ipp.api.diagnosis.DiagnosisRequest
import com.adyen.ipp.api.payment.PaymentInterface
import com.adyen.ipp.api.payment.PaymentInterfaceType
import com.adyen.ipp.api.payment.PaymentResult
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.api.payment.TransactionReversalRequest

/**
 * STAND-IN for the SDK's entry point, whose work goes to the SDK's hidden native payment core
 * (not available here). Only the members the app calls.
 */
object InPersonPayments {

    data class ReversalResult(val data: String)

    data class DiagnosisResult(val data: String)

    private const val EXTRA_PAYMENT_RESULT = "com.adyen.ipp.api.PAYMENT_RESULT"
    private const val EXTRA_PAYMENT_SUCCESS = "com.adyen.ipp.api.PAYMENT_SUCCESS"

    /**
     * Stands for the SDK's payment screen: a launch of the payment intent runs the transaction
     * and hands the result back to the launcher's callback.
     */
    private val paymentScreen = object : ActivityResultRegistry() {
        override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
            dispatchResult(requestCode, Activity.RESULT_CANCELED, null)
        }
    }

    fun registerForPaymentResult(
        caller: ActivityResultCaller,
        callback: (Result<PaymentResult>) -> Unit,
    ): ActivityResultLauncher<Intent> =
        caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), paymentScreen) { activityResult ->
            val data = activityResult.data?.getStringExtra(EXTRA_PAYMENT_RESULT)
            callback(
                if (activityResult.resultCode == Activity.RESULT_OK && data != null) {
                    Result.success(PaymentResult(activityResult.data!!.getBooleanExtra(EXTRA_PAYMENT_SUCCESS, false), data))
                } else {
                    Result.failure(IllegalStateException("Pago cancelado."))
                }
            )
        }

    suspend fun performTransaction(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        paymentInterface: PaymentInterface<*>,
        transactionRequest: TransactionRequest,
    ): Result<Unit> = TODO()

    suspend fun getPaymentInterface(type: PaymentInterfaceType): Result<PaymentInterface<*>> = TODO()

    suspend fun performReversal(request: TransactionReversalRequest): Result<ReversalResult> = TODO()

    suspend fun warmUp(): Result<Unit> = TODO()

    suspend fun clearSession(): Result<Unit> = TODO()

    suspend fun getInstallationId(): Result<String?> = TODO()

    suspend fun performDiagnosis(request: DiagnosisRequest): Result<DiagnosisResult> = TODO()
}

package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.api.internal.payment.data.mapping.TxDSLMapper
import com.adyen.ipp.api.internal.payment.usecase.CancelTransactionUseCase
import com.adyen.ipp.api.internal.payment.usecase.TransactionCallbackUseCase
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

/**
 * Card reader-specific cancel transaction use case for sending cancellation events to the API.
 *
 * This implementation sends signals to the API that a transaction with the card reader needs to be cancelled
 * and converts card reader-specific cancellation modes to API-compatible transaction conditions.
 */
internal class CardReaderCancelTransactionUseCase(
    private val transactionCallbackUseCase: TransactionCallbackUseCase,
    private val txDSLMapper: TxDSLMapper
) : CancelTransactionUseCase {

    /**
     * Sends a transaction cancellation event to the API based on the provided cancellation mode.
     *
     * The method converts the card reader's cancellation mode to the API's transaction condition
     * and sends it through the transaction callback use case.
     *
     * @param cancellationMode the mode specifying how the cancellation should be handled
     * @return result of the operation, either success or error
     */
    override suspend operator fun invoke(
        cancellationMode: CancelTransactionUseCase.CancellationMode
    ): Result<Unit, IppCallbackError> {
        // The card reader cancellation mode travels as its raw value inside a CancelTransaction
        // condition, converted by the mapper and wrapped in a TxDSL.
        val condition = TxDSL(
            conditions = txDSLMapper.convert(
                TransactionCallbackCondition.CancelTransaction(
                    cancelMode = cancellationMode.value
                )
            )
        )
        // A send that fails comes back as an error, so the caller knows the API was not told.
        val sent = condition.conditions?.let { transactionCallbackUseCase(it) }
        return if (sent != null && sent.isErr) Err(ippCallbackError("Cancellation not sent: ${sent.error}", null)) else Ok(Unit)
    }
}

/*
 * Checks that a user cancellation fails when the transaction callback could not be delivered. The
 * callback use case records every callback it receives and answers with MissingConfigError. The
 * mapper turns any condition into an Emv2OnTransactionFinished callback carrying the condition's
 * toString. The cancel use case must pass the error on after sending exactly one callback.
 */
package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback.CardReaderTransactionCallbackDto
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback.TransactionCallbackDto
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.response.TransactionResponse
import com.adyen.ipp.api.internal.payment.data.mapping.TxDSLMapper
import com.adyen.ipp.api.internal.payment.error.TransactionError
import com.adyen.ipp.api.internal.payment.usecase.CancelTransactionUseCase
import com.adyen.ipp.api.internal.payment.usecase.TransactionCallbackUseCase
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CardReaderCancelTransactionUseCaseTest {
    @Test
    fun aCancellationTheApiDidNotGetIsAnError() = runBlocking {
        val sent = mutableListOf<TransactionCallbackDto>()
        val useCase = CardReaderCancelTransactionUseCase(
            object : TransactionCallbackUseCase {
                override suspend fun invoke(callback: TransactionCallbackDto): Result<TransactionResponse, TransactionError> {
                    // The callback is recorded before failing, so the count below includes
                    // callbacks whose delivery failed.
                    sent += callback
                    return Err(TransactionError.MissingConfigError)
                }
            },
            object : TxDSLMapper {
                override fun convert(condition: TransactionCallbackCondition): TransactionCallbackDto =
                    CardReaderTransactionCallbackDto.Emv2OnTransactionFinished(condition.toString())
            },
        )
        assertTrue(useCase(CancelTransactionUseCase.CancellationMode.UserCancel).isErr)
        // One entry means that the cancellation was sent once and not retried after the error.
        assertEquals(1, sent.size)
    }
}

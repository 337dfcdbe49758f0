package com.adyen.ipp.api.internal.payment.usecase

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback.TransactionCallbackDto
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.response.TransactionResponse
import com.adyen.ipp.api.internal.payment.error.TransactionError
import com.github.michaelbull.result.Result

/**
 * Sends a transaction callback and returns the resulting [TransactionResponse] or a [TransactionError].
 */
internal interface TransactionCallbackUseCase {
    /**
     * The Result holds either the TransactionResponse or a TransactionError, so callers must
     * handle both outcomes.
     */
    suspend operator fun invoke(
        callback: TransactionCallbackDto,
    ): Result<TransactionResponse, TransactionError>
}

package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.api.internal.payment.data.mapping.PaymentInterfaceCallbackMapper
import com.adyen.ipp.api.internal.payment.data.mapping.TxDSLMapper
import com.adyen.ipp.api.internal.payment.usecase.ApiCallbackUseCase
import com.adyen.ipp.api.internal.payment.usecase.TransactionCallbackUseCase
import com.adyen.ipp.core.engine.EngineCallback
import com.adyen.ipp.core.logging.api.Logger
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onFailure

/**
 * Card reader-specific callback use case for handling API transaction events during a transaction.
 *
 * This implementation sends callbacks to the API that are specific to physical card reader operations.
 * It is called by the transaction engine when transaction-related events occur that
 * need to be communicated to the API.
 */
internal class CardReaderCallbackUseCase(
    private val transactionCallbackUseCase: TransactionCallbackUseCase,
    private val paymentInterfaceCallbackMapper: PaymentInterfaceCallbackMapper<EngineCallback>,
    private val txDSLMapper: TxDSLMapper,
    private val logger: Logger
) : ApiCallbackUseCase {

    /**
     * Processes an engine callback for the API.
     *
     * @param callback the engine callback notifying the API about a transaction event
     * @return result of the operation, either success or error with original callback
     */
    override suspend operator fun invoke(callback: EngineCallback): Result<Unit, EngineCallback> {
        // The whole callback is mapped first; only its conditions part is forwarded to the API.
        val tx: TxDSL = TxDSL(paymentInterfaceCallbackMapper.map(callback))

        // Callbacks whose mapped TxDSL has no conditions are not sent and still count as success
        // through the Ok(Unit) below.
        tx.conditions?.let {
            logger.methodDebug(
                source = this::class.java.simpleName,
                methodName = "invoke",
                message = "Sending $callback"
            )
            transactionCallbackUseCase(callback = it)
                .onFailure { e ->
                    logger.methodError(
                        source = this::class.java.simpleName,
                        methodName = "invoke",
                        error = e.toString(),
                        message = "Error sending $callback"
                    )
                    // onFailure is inline, so this returns from invoke itself; the caller gets the
                    // original callback back, while the send error is only logged.
                    return Err(callback)
                }
        }
        return Ok(Unit)
    }
}

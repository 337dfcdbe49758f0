package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.api.internal.payment.error.ErrorCondition
import com.adyen.ipp.api.internal.payment.error.ErrorResponseGenerator
import com.adyen.ipp.api.internal.payment.usecase.ErrorCallbackUseCase
import com.adyen.ipp.api.payment.PaymentResult
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper

import java.time.Instant

/**
 * Card reader-specific implementation of the ErrorUseCase interface.
 *
 * This implementation generates and processes error responses for card reader transactions. It converts error
 * conditions into standardized error responses with the card reader-specific trace parent format and stores
 * the reference IDs for future reference.
 *
 * @see ErrorCallbackUseCase
 * @see ErrorResponseGenerator
 * @see TransactionRequest
 * @see PaymentResult
 */
@Suppress("UseReturnKeyword")
internal class CardReaderErrorUseCase(
    private val errorResponseGenerator: ErrorResponseGenerator,
    private val logger: Logger,
    private val traceParentHelper: TraceParentPspReferenceRepositoryHelper
) : ErrorCallbackUseCase {

    /**
     * Processes an error condition from a card reader transaction.
     *
     * Generates a standardized error response with a card reader-specific parent ID format,
     * updates the trace parent repository with the transaction details, and associates
     * the error with the transaction.
     *
     * @param errorCondition the error condition that needs processing
     * @param transactionRequest original transaction request that triggered the error
     * @param paymentResult estimated payment result for the transaction
     * @param timestamp time when the error occurred
     * @return result of the operation, either success or error with error details
     */
    override suspend operator fun invoke(
        errorCondition: ErrorCondition,
        transactionRequest: TransactionRequest?,
        paymentResult: PaymentResult?,
        timestamp: Instant
    ): Result<Unit, TransactionFailureResponse> {

        // If no error response can be generated, the condition is dropped and Success is returned,
        // so nothing is reported.
        val errorResultResponse = errorResponseGenerator(
            errorCondition = errorCondition,
            estimatedPaymentResult = paymentResult,
            error = null
        ).getOrElse {
            return Result.Success(Unit)
        }

        // The transaction type comes from the request's multi action and amount type; both are
        // null when there is no request.
        traceParentHelper.storeRetrieve(
            errorResultResponse.traceParentCredentials(
                timestamp = timestamp,
                transactionType = TransactionType.fromMultiType(
                    multiAction = transactionRequest?.multiAction,
                    transactionAmountType = transactionRequest?.amountType
                )
            )
        ).onFailure {
            logger.methodDebug(
                source = this::class.simpleName,
                methodName = "invoke",
                message = "Error generated, but responses storage failed",
                p1 = it
            )
            // A generated response that cannot be stored is still returned to the caller.
            return Result.Error(errorResultResponse)
        }

        logger.methodError(
            source = this::class.simpleName,
            methodName = "invoke",
            message = "Error generated",
        )
        // Error is the expected outcome here: it carries the generated failure response to the
        // caller.
        return Result.Error(errorResultResponse)
    }

    companion object
}

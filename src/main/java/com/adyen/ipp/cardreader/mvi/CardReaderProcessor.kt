package com.adyen.ipp.cardreader.mvi

import com.adyen.ipp.api.payment.PaymentResult
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.machine.AdyenStateMachine
import com.adyen.ipp.core.mvi.MviProcessor
import com.adyen.ipp.robots.EventProducer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * [CardReaderProcessor] maps card reader user actions to [CardReaderResult]s.
 */
internal class CardReaderProcessor(
    private val callEngine: AdyenStateMachine<*, *>,
    private val logger: Logger,
    private val eventProducer: EventProducer,
) : MviProcessor<CardReaderUserAction, CardReaderResult> {
    // Pending payment result, completed once the payment finishes
    internal var pendingDeferred: CompletableDeferred<PaymentResult>? = null

    // Results pushed to the store
    internal val events = MutableSharedFlow<CardReaderResult>()

    /**
     * Read-only view of events. A MutableSharedFlow built with defaults has no replay, so a
     * collector sees only results emitted after it subscribes.
     */
    override val resultFlow: SharedFlow<CardReaderResult> = events.asSharedFlow()

    /**
     * Each call replaces pendingDeferred with a new, uncompleted deferred and drops any earlier
     * one. The scope and the restored flag are not read here.
     */
    override fun initialize(coroutineScope: CoroutineScope, restored: Boolean) {
        pendingDeferred = CompletableDeferred()
    }

    /**
     * The result is emitted on events, where the store reduces it. CancelPayment maps to Loading
     * and ClosePaymentWithResult maps to CardReadRemoveOk; other actions give no result.
     */
    override suspend fun process(action: CardReaderUserAction) {
        events.emit(
            when (action) {
                CardReaderUserAction.CancelPayment -> processCancelAction()
                CardReaderUserAction.ClosePaymentWithResult -> removeTransientResult()
                else -> return
            },
        )
    }

    private suspend fun processCancelAction(): CardReaderResult {
        return CardReaderResult.Loading
    }

    private fun removeTransientResult() = CardReaderResult.CardReadRemoveOk
}

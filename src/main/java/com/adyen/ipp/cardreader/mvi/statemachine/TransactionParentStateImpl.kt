package com.adyen.ipp.cardreader.mvi.statemachine

import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.cardreader.api.CardReaderPaymentInterface
import com.adyen.ipp.core.machine.DefaultAdyenState

/**
 * The parent state of one transaction: the request and the payment interface it runs on. What it
 * collects is handled natively (ParentStateCollector).
 */
internal class TransactionParentStateImpl(
    override val transactionRequest: TransactionRequest,
    override val paymentInterface: CardReaderPaymentInterface,
) : DefaultAdyenState<CardReaderEvent>(), CardReaderState.InternalState.TransactionParentState

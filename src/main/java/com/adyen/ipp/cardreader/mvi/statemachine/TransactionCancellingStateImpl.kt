package com.adyen.ipp.cardreader.mvi.statemachine

import com.adyen.ipp.core.machine.DefaultAdyenState

/**
 * The state a cancellation event leads to while the transaction is cancelled; its work is native
 * (TransactionCancellingLambda).
 */
internal class TransactionCancellingStateImpl :
    DefaultAdyenState<CardReaderEvent.CancellationEvent>(),
    CardReaderState.InternalState.TransactionCancellingState

package com.adyen.ipp.cardreader.mvi.statemachine

import com.adyen.ipp.core.machine.DefaultAdyenState

/**
 * The state a card-reader error event leads to; its handling of the error is native
 * (CardReaderErrorLambda).
 */
internal class TransactionErrorStateImpl :
    DefaultAdyenState<CardReaderEvent.CardReaderErrorEvent>(),
    CardReaderState.TransactionErrorState

package com.adyen.ipp.cardreader.mvi.statemachine

import com.adyen.ipp.core.machine.AdyenStateMachine

/**
 * The card reader's transaction state machine over its events and states; what it does with a
 * TxDSL result is native (TxDslResultLambda).
 */
internal interface TransactionStateMachine : AdyenStateMachine<CardReaderEvent, CardReaderState>

package com.adyen.ipp.cardreader.mvi.statemachine

/**
 * A suspending handler of the machine's state for an event; its continuation
 * (StateMachineContinuation2) keeps the event and the state across suspension. Its work is native.
 */
internal interface SuspendingStateHandler

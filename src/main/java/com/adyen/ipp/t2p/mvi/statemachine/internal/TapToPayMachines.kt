package com.adyen.ipp.t2p.mvi.statemachine.internal

/** The machine that TapToPayEventLambda runs its events on (native). */
interface TapToPayEventMachine

/** The Tap to Pay state machine that TapToPayStateMachineLambda is bound to (native). */
interface TapToPayStateMachine

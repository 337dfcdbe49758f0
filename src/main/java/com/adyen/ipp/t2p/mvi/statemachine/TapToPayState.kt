package com.adyen.ipp.t2p.mvi.statemachine

/** The Tap to Pay state machine's states; the native machine builds them. */
sealed interface TapToPayState {
    class TransactionRestartedState : TapToPayState {
        /** How the kernel restarts the transaction. */
        sealed interface RestartMode {
            data object BasicRestart : RestartMode
        }
    }
}

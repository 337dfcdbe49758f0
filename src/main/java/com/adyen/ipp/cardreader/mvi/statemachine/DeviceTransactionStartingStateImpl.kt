package com.adyen.ipp.cardreader.mvi.statemachine

import com.adyen.ipp.core.machine.DefaultAdyenState

/**
 * The state a connected reader starts its transaction in; its work is native
 * (DeviceTransactionStartingLambda).
 */
internal class DeviceTransactionStartingStateImpl :
    DefaultAdyenState<CardReaderEvent.InternalEvent.DeviceConnectedEvent>(),
    CardReaderState.InternalState.DeviceTransactionStartingState

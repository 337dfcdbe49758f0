/*
 * Supplies a new PIN-submitting state on every provide call, built from the event producer passed
 * in at construction plus the container's PIN preparation and core logger.
 */
package com.adyen.ipp.cardreader.mvi.statemachine

import com.adyen.ipp.cardreader.di.CardReaderStateMachineContainer
import com.adyen.ipp.cardreader.mvi.statemachine.CardReaderState.InternalState.DevicePinSubmittingState
import com.adyen.ipp.core.di.Provider
import com.adyen.ipp.robots.EventProducer

internal class DevicePinSubmittingStateProvider(
    private val container: CardReaderStateMachineContainer,
    private val producer: EventProducer
) : Provider<DevicePinSubmittingState> {

    override fun provide(): DevicePinSubmittingState {
        // Arguments are positional, so their order must match the implementation's constructor:
        // producer, then preparation, then logger.
        return DevicePinSubmittingStateImpl(producer, container.preparation, container.coreLogger)
    }
}

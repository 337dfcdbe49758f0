/*
 * Builds a new device parent state on every provide call, wiring it to the container's device
 * parent handler, the event producer given at construction and the container's transaction DSL
 * state provider.
 */
package com.adyen.ipp.cardreader.mvi.statemachine

import com.adyen.ipp.cardreader.di.CardReaderStateMachineContainer
import com.adyen.ipp.cardreader.mvi.statemachine.CardReaderState.InternalState.DeviceParentState
import com.adyen.ipp.core.di.Provider
import com.adyen.ipp.robots.EventProducer

internal class DeviceParentStateProvider(
    private val container: CardReaderStateMachineContainer,
    private val producer: EventProducer
) : Provider<DeviceParentState> {

    /**
     * Container members are read at call time, so each new state gets whatever the container holds
     * when provide runs.
     */
    override fun provide(): DeviceParentState {
        return DeviceParentStateImpl(
            container.deviceParentHandler, producer,
            container.deviceTxDslStateProvider
        )
    }
}

/*
 * Creates a new preparing parent state on every provide call from three container members: the
 * preparation parent handler, the preparation DSL state provider and the core logger.
 */
package com.adyen.ipp.cardreader.mvi.statemachine

import com.adyen.ipp.cardreader.di.CardReaderStateMachineContainer
import com.adyen.ipp.cardreader.mvi.statemachine.CardReaderState.InternalState.DevicePreparingParentState
import com.adyen.ipp.core.di.Provider

internal class DevicePreparingParentStateProvider(private val container: CardReaderStateMachineContainer) :
    Provider<DevicePreparingParentState> {
    /**
     * Each call builds a separate instance, so no handler state is shared through this provider.
     */
    override fun provide(): DevicePreparingParentState {
        return DevicePreparingParentStateImpl(
            container.preparationParentHandler,
            container.preparationDslStateProvider,
            container.coreLogger
        )
    }
}

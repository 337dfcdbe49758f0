/*
 * Creates a new PIN-entering state on every provide call, giving it only the container's core
 * logger.
 */
package com.adyen.ipp.cardreader.mvi.statemachine

import com.adyen.ipp.cardreader.di.CardReaderStateMachineContainer
import com.adyen.ipp.cardreader.mvi.statemachine.CardReaderState.DevicePinEnteringState
import com.adyen.ipp.core.di.Provider

internal class DevicePinEnteringStateProvider(
    private val container: CardReaderStateMachineContainer
) : Provider<DevicePinEnteringState> {

    /**
     * Each call returns a separate instance; nothing is cached between calls.
     */
    override fun provide(): DevicePinEnteringState {
        return DevicePinEnteringStateImpl(
            container.coreLogger
        )
    }
}

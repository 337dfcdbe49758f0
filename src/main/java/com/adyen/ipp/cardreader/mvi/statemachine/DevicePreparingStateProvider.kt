/*
 * Returns a new preparing state that takes no dependencies, one instance per provide call.
 */
package com.adyen.ipp.cardreader.mvi.statemachine

import com.adyen.ipp.cardreader.di.CardReaderStateMachineContainer
import com.adyen.ipp.cardreader.mvi.statemachine.CardReaderState.DevicePreparingState
import com.adyen.ipp.core.di.Provider

internal class DevicePreparingStateProvider(val container: CardReaderStateMachineContainer) :
    Provider<DevicePreparingState> {

    override fun provide(): DevicePreparingState {
        // The implementation's constructor takes no arguments, so the container is not consulted
        // here.
        return DevicePreparingStateImpl()
    }
}

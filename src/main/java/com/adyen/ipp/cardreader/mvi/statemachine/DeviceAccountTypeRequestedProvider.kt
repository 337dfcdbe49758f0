/*
 * Implements Provider<T> over a CardReaderStateMachineContainer exposed as a JVM field. The native
 * provide() returns T without any type check visible here.
 */
package com.adyen.ipp.cardreader.mvi.statemachine

import com.adyen.ipp.cardreader.di.CardReaderStateMachineContainer
import com.adyen.ipp.core.di.Provider
import valneren.Loader

class DeviceAccountTypeRequestedProvider<T>(
    @JvmField val container: CardReaderStateMachineContainer,
) : Provider<T> {
    external override fun provide(): T

    companion object {
        init {
            Loader.l(-1638325022)
        }
    }
}

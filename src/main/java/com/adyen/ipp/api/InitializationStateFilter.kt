/*
 * Wraps another FlowCollector and forwards values to it unchanged and in order, except
 * AwaitingInitialization states.
 */
package com.adyen.ipp.api

import com.adyen.ipp.api.initialization.InitializationState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that skips [InitializationState.AwaitingInitialization] states.
 */
internal class InitializationStateFilter<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value !is InitializationState.AwaitingInitialization) {
            collector.emit(value)
        }
    }
}

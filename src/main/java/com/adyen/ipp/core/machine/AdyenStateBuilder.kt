/*
 * Declares the builder through which child states are added and which exposes the active states
 * and transitions.
 */
package com.adyen.ipp.core.machine

import ru.nsk.kstatemachine.state.State
import ru.nsk.kstatemachine.state.TransitionStateApi

@AdyenStateBuilderMarker
public interface AdyenStateBuilder : TransitionStateApi {

    public val activeStates: Set<State>

    /**
     * Each add method returns the state it was given, with the same static type. With a null init,
     * no further configuration runs on that state.
     */
    public suspend fun <State : AdyenInitialState> addInitialState(
        state: State,
        init: (suspend AdyenStateBuilder.() -> Unit)? = null,
    ): State

    public suspend fun <State : AdyenFinalState> addFinalState(
        state: State,
        init: (suspend AdyenStateBuilder.() -> Unit)? = null,
    ): State

    public suspend fun <State : AdyenState> addState(
        state: State,
        init: (suspend AdyenStateBuilder.() -> Unit)? = null,
    ): State
}

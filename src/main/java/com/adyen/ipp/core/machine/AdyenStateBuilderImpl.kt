/*
 * Implements AdyenStateBuilder for one parent AdyenState. Every member is declared external, so
 * its body is not written in Kotlin.
 */
package com.adyen.ipp.core.machine

import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.state.IState
import ru.nsk.kstatemachine.state.State
import ru.nsk.kstatemachine.transition.Transition

/**
 * Holds the AdyenState it was created with. Its add methods take the same state-type bounds as
 * AdyenStateBuilder. Its transition and state methods come from the library's TransitionStateApi.
 */
internal class AdyenStateBuilderImpl(private val parentState: AdyenState) : AdyenStateBuilder {

    override val activeStates: Set<State>
        external get

    override val transitions: Set<Transition<*>>
        external get

    override external suspend fun <State : AdyenInitialState> addInitialState(
        state: State,
        init: (suspend AdyenStateBuilder.() -> Unit)?,
    ): State

    override external suspend fun <State : AdyenFinalState> addFinalState(
        state: State,
        init: (suspend AdyenStateBuilder.() -> Unit)?,
    ): State

    override external suspend fun <State : AdyenState> addState(
        state: State,
        init: (suspend AdyenStateBuilder.() -> Unit)?,
    ): State

    override external fun <E : Event> addTransition(transition: Transition<E>): Transition<E>

    override external fun asState(): IState
}

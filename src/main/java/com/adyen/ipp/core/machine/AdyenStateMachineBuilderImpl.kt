/*
 * Wraps a library BuildingStateMachine as an AdyenStateMachineBuilder. It adds state, transition
 * and log hooks, all declared external.
 */
package com.adyen.ipp.core.machine

import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.state.IState
import ru.nsk.kstatemachine.state.State
import ru.nsk.kstatemachine.statemachine.BuildingStateMachine
import ru.nsk.kstatemachine.transition.Transition

internal class AdyenStateMachineBuilderImpl(
    private val buildingStateMachine: BuildingStateMachine,
) : AdyenStateMachineBuilder {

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

    /**
     * Registers a callback that receives log messages as strings.
     */
    override external fun onLog(logger: (String) -> Unit)
}

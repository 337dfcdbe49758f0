package com.adyen.ipp.core.machine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.statemachine.BuildingStateMachine
import ru.nsk.kstatemachine.statemachine.StateMachine
import ru.nsk.kstatemachine.transition.TransitionParams

/** An event that an [AdyenStateMachine] processes. */
interface AdyenEvent : Event

/** An event the machine sends itself. */
interface AdyenInternalEvent : AdyenEvent

/** A state that handles [Event]s in its [coroutineScope]. */
interface AdyenEventState<Event : AdyenEvent> : AdyenState {
    var coroutineScope: CoroutineScope

    /**
     * What the machine runs for the state: on entering it, while it is active (in its scope), on
     * each event it handles, and on leaving it. A state with no work of its own does nothing there.
     */
    suspend fun onStateEnterSuspendingMachine(event: Event?, transitionParams: TransitionParams<*>) {}

    fun onState(scope: CoroutineScope, event: Event): Job? = null

    fun onEventData(event: Event) {}

    suspend fun onStateExitSuspendingMachine(transitionParams: TransitionParams<*>) {}
}

@DslMarker
annotation class AdyenStateBuilderMarker

/** Builds the states and transitions of a machine. */
interface AdyenStateMachineBuilder : AdyenStateBuilder {
    fun onLog(logger: (String) -> Unit)
}

internal fun AdyenStateMachineBuilder(buildingStateMachine: BuildingStateMachine): AdyenStateMachineBuilder =
    AdyenStateMachineBuilderImpl(buildingStateMachine)

/** An [AdyenStateMachine] over a kstatemachine [StateMachine]. */
internal interface InternalAdyenStateMachine<Event : AdyenEvent, State : AdyenState> : AdyenStateMachine<Event, State> {
    val machine: Deferred<StateMachine>
}

package com.adyen.ipp.core.machine

import com.adyen.ipp.core.machine.test.TestAdyenStateMachine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.state.findState
import ru.nsk.kstatemachine.statemachine.BuildingStateMachine
import ru.nsk.kstatemachine.statemachine.ProcessingResult
import ru.nsk.kstatemachine.statemachine.StateMachine
import ru.nsk.kstatemachine.transition.TransitionParams
import ru.nsk.kstatemachine.testing.Testing
import kotlin.reflect.KClass
import kotlin.reflect.cast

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
@PublishedApi
internal interface InternalAdyenStateMachine<Event : AdyenEvent, State : AdyenState> : AdyenStateMachine<Event, State> {
    val machine: Deferred<StateMachine>

    /** Starts the machine in its state of [stateClass], without going through the initial state. */
    suspend fun <S : State> startFrom(stateClass: KClass<S>) {
        val stateMachine = machine.await()
        with(Testing) { stateMachine.startFrom(checkNotNull(stateMachine.findState(stateClass))) }
    }

    /** The events of [eventClass] the machine recorded (its creation arguments turn recording on), each with whether it was processed. */
    suspend fun <E : AdyenEvent> getCapturedEvents(eventClass: KClass<E>): List<TestAdyenStateMachine.CapturedEvent<E>> =
        machine.await().eventRecorder.getRecordedEvents().records
            .filter { eventClass.isInstance(it.eventAndArgument.event) }
            .map { TestAdyenStateMachine.CapturedEvent(eventClass.cast(it.eventAndArgument.event), it.processingResult == ProcessingResult.PROCESSED) }
}

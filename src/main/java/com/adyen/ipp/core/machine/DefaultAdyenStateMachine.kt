/*
 * Wraps a KStateMachine machine that is built asynchronously on the default dispatcher and exposes
 * its current state of one state type as a StateFlow. Construction immediately launches the build
 * in machineScope. Every suspend operation first awaits that Deferred, so a call made before the
 * build finishes waits for it. A listener added after the caller's init block pushes each
 * completed transition's matching active state into _state. close cancels machineScope, which also
 * ends a build still in progress.
 */
package com.adyen.ipp.core.machine

import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.nsk.kstatemachine.state.ChildMode
import ru.nsk.kstatemachine.state.IState
import ru.nsk.kstatemachine.statemachine.CreationArguments
import ru.nsk.kstatemachine.statemachine.StateMachine
import ru.nsk.kstatemachine.coroutines.createStateMachine
import ru.nsk.kstatemachine.statemachine.stop
import ru.nsk.kstatemachine.transition.TransitionParams
import ru.nsk.kstatemachine.visitors.export.exportToMermaid
import kotlin.reflect.KClass

internal class DefaultAdyenStateMachine<Event : AdyenEvent, State : AdyenState>(
    initialState: State,
    stateClass: KClass<State>,
    name: String?,
    start: Boolean,
    startingArguments: CreationArguments,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    init: suspend AdyenStateMachineBuilder.() -> Unit
) : InternalAdyenStateMachine<Event, State> {

    private val coroutineDispatcher: CoroutineDispatcher = coroutineDispatcherProvider.defaultDispatcher
    private val machineScope = CoroutineScope(coroutineDispatcher)

    // Uses the Unconfined dispatcher so the state machine runs immediately in the calling thread.
    private val asyncScope = CoroutineScope(Dispatchers.Unconfined)

    /**
     * Holds initialState until the first completed transition emits a newer one. Set before the
     * machine's creation starts, so a listener that runs at once finds it.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(initialState)

    override val state: StateFlow<State> = _state

    /**
     * Built once and shared: start, stop, processEvent and exportToMermaid all await this same
     * instance rather than creating their own.
     */
    override val machine: Deferred<StateMachine> = machineScope.async {
        AdyenCoroutineAbstraction(machineScope, asyncScope, coroutineDispatcherProvider).createStateMachine(
            name = name,
            childMode = ChildMode.EXCLUSIVE,
            start = start,
            creationArguments = startingArguments
        ) {
            // The caller's init runs first, so the publishing listener is added after all of the
            // states and transitions that init declares.
            AdyenStateMachineBuilder(this).init()
            // Publishes the active state of this machine's state type after each transition
            addListener(object : StateMachine.Listener {
                override suspend fun onTransitionComplete(
                    activeStates: Set<IState>,
                    transitionParams: TransitionParams<*>
                ) {
                    // If no active state is an instance of stateClass, nothing is emitted and
                    // state keeps its previous value. With several matches, only the first in the
                    // set's iteration order is published.
                    activeStates.filterIsInstance(stateClass.java).firstOrNull()?.let { _state.emit(it) }
                }
            })
        }
    }

    /**
     * With stopFirst true, the machine is stopped before start is called, so start always runs on
     * a stopped machine.
     */
    override suspend fun start(stopFirst: Boolean) {
        val stateMachine = machine.await()
        if (stopFirst) {
            stateMachine.stop()
        }
        stateMachine.start()
    }

    override suspend fun stop() =
        machine.await().stop()

    override suspend fun processEvent(event: Event) {
        machine.await().processEvent(event)
    }

    override suspend fun exportToMermaid(): String = machine.await().exportToMermaid()

    /**
     * Only machineScope is cancelled here; the machine itself is not stopped.
     */
    override fun close() {
        machineScope.cancel()
    }
}

/*
 * Test wrapper that forwards every AdyenStateMachine call to the wrapped machine and adds
 * test-only hooks. Those hooks, starting from a chosen state and reading captured events, go
 * through the same machine cast to InternalAdyenStateMachine.
 */
package com.adyen.ipp.core.machine.test

import com.adyen.ipp.core.machine.AdyenEvent
import com.adyen.ipp.core.machine.AdyenState
import com.adyen.ipp.core.machine.AdyenStateMachine
import com.adyen.ipp.core.machine.InternalAdyenStateMachine
import kotlinx.coroutines.flow.StateFlow
import kotlin.reflect.KClass

class TestAdyenStateMachine<Event : AdyenEvent, State : AdyenState>(
    machineUnderTest: AdyenStateMachine<Event, State>
) : AdyenStateMachine<Event, State> {

    private val machineUnderTest = machineUnderTest

    @PublishedApi
    internal val internalMachine: InternalAdyenStateMachine<Event, State> = machineUnderTest as InternalAdyenStateMachine<Event, State>

    override val state: StateFlow<State>
        get() = machineUnderTest.state

    override suspend fun start(stopFirst: Boolean) {
        machineUnderTest.start(stopFirst)
    }

    override suspend fun stop() {
        machineUnderTest.stop()
    }

    override suspend fun processEvent(event: Event) {
        machineUnderTest.processEvent(event)
    }

    override suspend fun exportToMermaid(): String = machineUnderTest.exportToMermaid()

    /**
     * Starts the state machine at the desired state without going through the initial state.
     */
    suspend inline fun <reified S : State> startFrom() {
        // The reified type parameter turns S into the KClass the internal call needs, so callers
        // name the state only as a type argument.
        internalMachine.startFrom(S::class)
    }

    /**
     * Retrieves all captured events of the given [eventClass].
     */
    suspend fun <Event : AdyenEvent> getCapturedEvents(eventClass: KClass<Event>): List<CapturedEvent<Event>> {
        return internalMachine.getCapturedEvents(eventClass)
    }

    override fun close() {
        machineUnderTest.close()
    }

    /**
     * The constructor is internal, so instances come only from this module; tests just read event
     * and processed.
     */
    data class CapturedEvent<Event : AdyenEvent> internal constructor(val event: Event, val processed: Boolean)
}

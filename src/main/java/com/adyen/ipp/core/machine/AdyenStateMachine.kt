/*
 * Public contract of an Adyen state machine: observable state, event input, lifecycle control and
 * a Mermaid export.
 */
package com.adyen.ipp.core.machine

import kotlinx.coroutines.flow.StateFlow

/**
 * Because it is AutoCloseable, it can be released with use.
 */
public interface AdyenStateMachine<Event : AdyenEvent, State : AdyenState> : AutoCloseable {

    /**
     * A StateFlow always holds a current value.
     */
    public val state: StateFlow<State>
    public suspend fun processEvent(event: Event)
    public suspend fun exportToMermaid(): String
    /**
     * With the default false, start runs without stopping first.
     */
    public suspend fun start(stopFirst: Boolean = false)
    public suspend fun stop()
}

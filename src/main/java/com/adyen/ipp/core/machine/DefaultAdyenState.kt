/*
 * Base state class that joins the library's DefaultState with AdyenEventState. It fixes the enter
 * and exit hooks and gives each state a coroutine scope.
 */
package com.adyen.ipp.core.machine

import kotlinx.coroutines.CoroutineScope
import ru.nsk.kstatemachine.state.ChildMode
import ru.nsk.kstatemachine.state.DefaultState
import ru.nsk.kstatemachine.transition.TransitionParams

/**
 * By default the state has no name and EXCLUSIVE child mode, so one child is active at a time.
 */
public open class DefaultAdyenState<Event : AdyenEvent>(
    name: String? = null,
    childMode: ChildMode = ChildMode.EXCLUSIVE,
) : DefaultState(name, childMode), AdyenEventState<Event> {

    private external suspend fun handleStateEnter(event: Event?, params: TransitionParams<*>)

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var coroutineScope: CoroutineScope

    /**
     * Returns whatever the block returns.
     */
    private external suspend fun <T> withMeasureTime(name: String, block: suspend () -> T): T

    /**
     * Declared final, so subclasses cannot override the enter and exit hooks.
     */
    final override external suspend fun onDoEnter(transitionParams: TransitionParams<*>)

    final override external suspend fun onDoExit(transitionParams: TransitionParams<*>)

    override external fun toString(): String
}

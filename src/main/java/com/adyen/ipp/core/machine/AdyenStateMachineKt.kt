@file:JvmName("AdyenStateMachineKt")

package com.adyen.ipp.core.machine

import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import ru.nsk.kstatemachine.statemachine.CreationArguments
import ru.nsk.kstatemachine.statemachine.buildCreationArguments

/**
 * Creates an [AdyenStateMachine] that handles [events][AdyenEvent].
 *
 * Start it with [AdyenStateMachine.start] and pass events with [AdyenStateMachine.processEvent].
 *
 * @param coroutineDispatcherProvider [CoroutineDispatcherProvider] used by the machine.
 * @param initialState initial state of the machine.
 * @param init block to configure the machine.
 **/
public external fun <Event : AdyenEvent, State : AdyenState> createAdyenStateMachine(
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    initialState: State,
    name: String?,
    start: Boolean,
    startingArguments: CreationArguments = buildCreationArguments {},
    init: suspend AdyenStateMachineBuilder.() -> Unit,
): AdyenStateMachine<Event, State>

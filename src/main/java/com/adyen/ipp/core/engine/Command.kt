package com.adyen.ipp.core.engine

import kotlinx.coroutines.flow.SharedFlow

/** A command that a payment engine takes or gives out. */
interface Command

/** An event for an engine's state machine. */
interface StateMachineEvent

/** A state of an engine's state machine ([InvalidEventError]). */
interface State<T>

/** The commands waiting for an engine, in order. */
interface CommandQueue<CommandT : Command> {
    val commands: SharedFlow<CommandT>

    suspend fun queueCommand(command: CommandT)

    suspend fun queueCommands(commands: List<CommandT>)

    suspend fun clear()

    suspend fun stashCurrentQueue(): List<CommandT>
}

/*
 * Drives a Mirivo card reader behind the payment engine and command queue interfaces. Queue
 * operations pass straight through to the wrapped command queue. initialize must run before
 * anything else: it stores the scope, creates the mutex and the reader, exposes the command flow
 * and subscribes to reader callbacks. Reader callbacks and exceptions are wrapped as output
 * commands and emitted into one shared flow, inside the stored scope and under the mutex. Commands
 * bound for the reader go out on the single dispatcher.
 */
package com.adyen.ipp.cardreader.engine

import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReaderImpl
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.engine.Command
import com.adyen.ipp.core.engine.CommandQueue
import com.adyen.ipp.core.engine.PaymentEngine
import com.adyen.ipp.core.logging.api.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class CardReaderEngine(
    private val commandQueue: CommandQueue,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val logger: Logger,
) : PaymentEngine, CommandQueue {

    /**
     * Scope, mutex and reader are assigned only in initialize, so touching any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var scope: CoroutineScope

    private lateinit var mutex: Mutex

    private lateinit var cardReader: MirivoCardReader

    /**
     * With no subscribers, emitted values are dropped; with slow subscribers, up to five are
     * buffered before emit suspends. Emits run under the mutex, so a suspended emit also holds
     * back every other emitter.
     */
    private val mutableCommands = MutableSharedFlow<Any>(extraBufferCapacity = 5)

    /**
     * Read-only view of mutableCommands, assigned in initialize.
     */
    override lateinit var commands: SharedFlow<Any>
        private set

    override val trackCommandExecutionFlow
        get() = commandQueue.trackCommandExecutionFlow

    override suspend fun initialize(coroutineScope: CoroutineScope) {
        logger.d { "${Logs.TAG} Engine is initializing" }
        scope = coroutineScope
        mutex = Mutex()
        cardReader = MirivoCardReaderImpl(
            logger, this, coroutineScope, dispatcherProvider,
        )
        commands = mutableCommands.asSharedFlow()
        // Must come after the assignments above, because it reads cardReader and launches its
        // collection in scope.
        initCardReader()
    }

    override suspend fun clear() {
        logger.d { "${Logs.TAG} Engine is clearing" }
        // Only a MirivoCardReaderImpl is released; any other reader type is left as is.
        commandQueue.clear()
        (cardReader as? MirivoCardReaderImpl)?.release()
    }

    override suspend fun release() {
        clear()
        logger.d { "${Logs.TAG} Engine is released" }
    }

    override suspend fun queueCommand(command: Command) {
        commandQueue.queueCommand(command)
    }

    override suspend fun queueCommands(commands: List<Command>) {
        commandQueue.queueCommands(commands)
    }

    override suspend fun stashCommands() {
        logger.d { "${Logs.TAG} Engine is stashing commands" }
        commandQueue.stashCommands()
    }

    override suspend fun stashCurrentQueue() {
        logger.w { "${Logs.TAG} Engine is stashing current queue" }
        commandQueue.stashCurrentQueue()
    }

    /**
     * Runs on the single dispatcher so commands reach the reader one at a time. Yields null when
     * the reader isn't a MirivoCardReaderImpl.
     */
    suspend fun sendCommand(
        command: MirivoCommand,
    ) = withContext(dispatcherProvider.single) {
        logger.d { "${Logs.TAG} Engine is sending command $command" }
        (cardReader as? MirivoCardReaderImpl)?.execute(command)
    }

    /**
     * Reader callbacks and exceptions both reach collectors through this one flow.
     */
    suspend fun handleOutputCommand(outputCommand: MirivoCommand.MirivoOutputCommand) {
        runInScope {
            mutableCommands.emit(outputCommand)
        }
    }

    suspend fun handleException(exception: Exception) = runInScope {
        logger.e { "${Logs.TAG} Engine is handling exception $exception" }
        // Exceptions reach collectors as an Error callback command rather than being thrown.
        val errorCommand = MirivoCommand.MirivoOutputCommand.CallbackCommand(MirivoCallback.Error(exception))
        mutableCommands.emit(errorCommand)
    }

    // Wraps the card reader's callbacks into callback commands and forwards them to the command flow.
    private suspend fun initCardReader() = withContext(dispatcherProvider.single) {
        // The Job returned by launchIn belongs to scope, so this subscription ends when that scope
        // is cancelled.
        cardReader.callbacks
            .map { MirivoCommand.MirivoOutputCommand.CallbackCommand(it) }
            .onEach { handleOutputCommand(it) }
            .launchIn(scope)
    }

    /**
     * Switches to the engine scope's context and holds the mutex, so two emissions never
     * interleave. Mutex is not reentrant, so an action must not call runInScope again.
     */
    private suspend fun runInScope(action: suspend CoroutineScope.() -> Unit) = withContext(scope.coroutineContext) {
        mutex.withLock { action() }
    }
}

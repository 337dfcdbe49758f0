/*
 * Adapts the state machine library's coroutine hooks so that both suspending and blocking calls
 * run their blocks on the default dispatcher of the given CoroutineDispatcherProvider. The two
 * scopes are only stored here.
 */
package com.adyen.ipp.core.machine

import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineScope
import ru.nsk.kstatemachine.coroutines.CoroutineAbstraction

public class AdyenCoroutineAbstraction(
    private val machineScope: CoroutineScope,
    public val coroutineScope: CoroutineScope,
    public val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : CoroutineAbstraction {

    /**
     * Switches to the default dispatcher, runs the block and returns its non-null result to the
     * suspended caller.
     */
    override suspend fun <R : Any> withContext(block: suspend () -> R): R {
        return kotlinx.coroutines.withContext(coroutineDispatcherProvider.defaultDispatcher) { block() }
    }

    /**
     * Blocks the calling thread until the block has finished on the default dispatcher.
     */
    override fun <R : Any> runBlocking(block: suspend () -> R): R {
        return kotlinx.coroutines.runBlocking(coroutineDispatcherProvider.defaultDispatcher) { block() }
    }
}

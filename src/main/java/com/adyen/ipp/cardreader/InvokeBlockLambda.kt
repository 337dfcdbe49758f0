/*
 * Adapts a plain no-argument block to a suspend function of a CoroutineScope. It ignores the scope
 * and runs the block once.
 */
package com.adyen.ipp.cardreader

import kotlinx.coroutines.CoroutineScope

class InvokeBlockLambda(
    @JvmField
    val block: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block.invoke()
    }
}

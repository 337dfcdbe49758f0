/*
 * Wraps one Deferred as a suspend function of a CoroutineScope that ignores the scope, cancels the
 * Deferred and waits until it has finished.
 */
package com.adyen.ipp.cardreader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.cancelAndJoin

class CancelAndJoinLambda(
    @JvmField
    val deferred: Deferred<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        deferred.cancelAndJoin()
    }
}

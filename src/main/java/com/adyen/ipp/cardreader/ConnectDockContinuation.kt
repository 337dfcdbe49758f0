/*
 * Calls the owner's suspending connectDock through a cast function reference with an explicit
 * continuation, passing null and false, and returns either its direct result or the suspension
 * marker.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.CardReaderConnectionManagerImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class ConnectDockContinuation(
    private val owner: CardReaderConnectionManagerImpl,
) {
    /**
     * The reference's cast lets null pass as the DockPinPadId parameter.
     */
    suspend fun run() = suspendCoroutineUninterceptedOrReturn { (owner::connectDock as (Any?, Boolean, Continuation<Any?>) -> Any?)(null, false, it) }
}

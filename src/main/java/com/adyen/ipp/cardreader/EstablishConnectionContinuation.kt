/*
 * Calls the connector's suspending establishConnection through a cast function reference with an
 * explicit continuation, passing null as its argument and returning its result.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.connector.BaseCardReaderConnector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class EstablishConnectionContinuation(
    private val owner: BaseCardReaderConnector<*>,
) {
    suspend fun run() = suspendCoroutineUninterceptedOrReturn { (owner::establishConnection as (Any?, Continuation<Any?>) -> Any?)(null, it) }
}

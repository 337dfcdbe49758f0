/*
 * Calls the connector's connectDevice as a plain two-argument function with null and the raw
 * continuation, and either returns its value or suspends.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.connector.BaseCardReaderConnector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

private suspend inline fun BaseCardReaderConnector<*>.connectCardReaderContinuation() = suspendCoroutineUninterceptedOrReturn {
    (::connectDevice as (Any?, Continuation<Any?>) -> Any?)(null, it)
}

/*
 * Calls the collector's suspending handleState through a cast function reference with an explicit
 * continuation, passing null as the state and returning whatever it yields.
 */
package com.adyen.ipp.cardreader

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.adyen.ipp.cardreader.device.firmware.FirmwareUpdateStateCollector

internal class FirmwareUpdateContinuation(
    private val owner: FirmwareUpdateStateCollector,
) {
    suspend fun run() = suspendCoroutineUninterceptedOrReturn { (owner::handleState as (Any?, Continuation<Any?>) -> Any?)(null, it) }
}

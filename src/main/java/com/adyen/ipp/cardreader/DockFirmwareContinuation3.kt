/*
 * Invokes the dock firmware manager's getAvailableUpdate with a null argument and the caller's own
 * continuation, then either returns its result at once or suspends.
 */
package com.adyen.ipp.cardreader

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.adyen.ipp.cardreader.device.firmware.DockFirmwareManagerImpl

internal class DockFirmwareContinuation3(private val manager: DockFirmwareManagerImpl
) {
    suspend fun run() = suspendCoroutineUninterceptedOrReturn { (manager::getAvailableUpdate as (Any?, Continuation<Any?>) -> Any?)(null, it) }
}

/*
 * Resume state for ChannelStateCollector2.sendState. invokeSuspend saves the incoming result and
 * ORs Int.MIN_VALUE into label. It then re-enters sendState with a null state and this
 * continuation and returns that outcome without wrapping it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitStateContinuation(
    @JvmField
    val collector: ChannelStateCollector2<*>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var state: FirmwareUpdatingState? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // For example, label 2 becomes -2147483646 here, and the lower bits are kept.
        this.label = (this.label or Int.MIN_VALUE)
        // Re-enters the suspended function with this continuation.
        @Suppress("UNCHECKED_CAST")
        val sendState = collector::sendState as (FirmwareUpdatingState?, Continuation<Any?>) -> Any?
        return sendState(null, this)
    }
}

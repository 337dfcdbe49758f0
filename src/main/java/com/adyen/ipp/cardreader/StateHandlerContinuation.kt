// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateHandlerContinuation(
    @JvmField val owner: ChannelStateCollector<*>,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var result: Any? = null
    @JvmField var resumeLabel = 0
    @JvmField var state: FirmwareUpdatingState? = null

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        // Keeps the raw result value rather than a boxed Result.
        result = value.value
        // Setting the sign bit marks this frame as resumed, so sendState continues from the saved
        // label instead of starting a new call.
        resumeLabel = resumeLabel or Int.MIN_VALUE
        return (owner::sendState as (FirmwareUpdatingState?, Continuation<Any?>) -> Any?)(null, this)
    }
}

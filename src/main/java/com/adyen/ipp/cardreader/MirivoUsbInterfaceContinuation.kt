/*
 * Resumes a suspended openInterface call on a MirivoUsbInterface. invokeSuspend stores the result
 * and calls openInterface again with this object as its continuation, so the call continues from
 * the saved fields rather than starting fresh.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.mirivo.MirivoUsbInterface
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class MirivoUsbInterfaceContinuation(
    private val usbInterface: MirivoUsbInterface,
    continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {

    internal var cleanupFlags: Any? = null
    internal var protectedFlag: Any? = null
    internal var protectedFlag0: Any? = null
    internal var protectedFlag1: Any? = null
    internal var protectedFlag2: Any? = null
    internal var protectedFlag3: Any? = null
    internal var protectedFlag4: Any? = null
    internal var cleanupFlags0: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // result.value is either the success value or the internal failure wrapper, stored
        // unchanged.
        protectedFlag4 = result.value
        // ORs in the top bit and keeps the lower bits, e.g. 1 becomes 0x80000001.
        cleanupFlags0 = cleanupFlags0 or Int.MIN_VALUE
        // The cast lets openInterface be called with two nulls for its leading parameters and this
        // continuation last.
        return (usbInterface::openInterface as (Any?, Any?, Continuation<Any?>) -> Any?)(
            null,
            null,
            this,
        )
    }
}

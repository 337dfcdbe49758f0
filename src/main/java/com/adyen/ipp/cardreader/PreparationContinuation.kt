@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.prepare.DevicePreparationManagerImpl

import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation frame that re-enters prepareDevice when resumed. It saves the delivered value in
 * sixth, sets the sign bit of flags, then calls prepareDevice with two null arguments and itself
 * as the continuation, returning whatever that call returns.
 */
class PreparationContinuation(
    @JvmField val manager: DevicePreparationManagerImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null
    @JvmField var fifth: Any? = null
    @JvmField var sixth: Any? = null
    @JvmField var flags: Int = 0

    public override fun invokeSuspend(o: Result<Any?>): Any? {
        sixth = o.value
        // Int.MIN_VALUE sets only the sign bit, so a flags value of 2 becomes Int.MIN_VALUE + 2.
        flags = flags or Int.MIN_VALUE
        val result = (manager::prepareDevice as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
        // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends too. Any other value
        // is returned as is.
        if (result === COROUTINE_SUSPENDED) return result
        return result
    }
}

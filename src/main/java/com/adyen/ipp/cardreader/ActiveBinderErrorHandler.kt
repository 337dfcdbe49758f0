/*
 * Logs an error raised in withActiveBinder through the device manager's logger, as a
 * three-argument suspend lambda. invoke builds a new instance with the third argument as its
 * continuation and runs invokeSuspend once. Nothing suspends, so Unit comes back at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.DeviceManagerLocal
import com.adyen.ipp.core.logging.api.e
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ActiveBinderErrorHandler(
    @JvmField val deviceManager: DeviceManagerLocal,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    @JvmField var error: Throwable? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val handler = ActiveBinderErrorHandler(deviceManager, p3 as Continuation<Any?>)
        // p1 is ignored, and p2 must be a Throwable or the cast throws ClassCastException.
        handler.error = p2 as Throwable
        return handler.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val error = this.error
        result.throwOnFailure()
        deviceManager.logger.e("DeviceManagerLocal", "Error in withActiveBinder", error)
        return Unit
    }
}

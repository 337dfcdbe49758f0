/*
 * Three-argument suspend lambda that logs a remote flow error through the device manager's logger
 * under the DeviceManagerLocal tag. invoke ignores the collector, builds a new instance holding
 * the error and the given continuation, and runs it at once. It never suspends and always returns
 * Unit, so the error is logged and not rethrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.DeviceManagerLocal
import com.adyen.ipp.core.logging.api.e

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class RemoteFlowErrorHandler(
    @JvmField val manager: DeviceManagerLocal,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    @JvmField var error: Throwable? = null

    override fun invoke(
        collector: Any?,
        error: Any?,
        next: Any?
    ): Any? {
        val instance = RemoteFlowErrorHandler(manager, next as Continuation<Any?>?)
        instance.error = error as Throwable?
        return instance.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        manager.logger.e(
            "DeviceManagerLocal",
            "Error in remoteFlow",
            error
        )
        return Unit
    }
}

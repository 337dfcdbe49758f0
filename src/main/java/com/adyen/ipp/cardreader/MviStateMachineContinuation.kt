/*
 * Holds result and label for a suspended call on DeviceParentStateImpl. invokeSuspend is external,
 * so its body lives outside Kotlin.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.mvi.statemachine.DeviceParentStateImpl
import valneren.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class MviStateMachineContinuation(
    @JvmField val stateMachine: DeviceParentStateImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            // Runs once, when the class is initialized.
            Loader.l(-246595457)
        }
    }
}

/*
 * Continuation object for DeviceParentStateImpl, with five untyped slots, a Boolean, an Int, the
 * last result and a label. Its invokeSuspend is an external function, and the companion's
 * initializer makes a loader call when the class is initialized.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.mvi.statemachine.DeviceParentStateImpl
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StateMachineContinuation2(
    @JvmField val stateMachine: DeviceParentStateImpl, completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var savedFirst: Any? = null

    @JvmField
    var savedSecond: Any? = null

    @JvmField
    var savedThird: Any? = null

    @JvmField
    var savedFourth: Any? = null

    @JvmField
    var savedFifth: Any? = null

    @JvmField
    var savedFlag: Boolean = false

    @JvmField
    var savedNumber: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * As an invokeSuspend override, its return must be COROUTINE_SUSPENDED or the completed
     * result.
     */
    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-1965302776)
        }
    }
}

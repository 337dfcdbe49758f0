@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.mvi.statemachine.DeviceStateImpl
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension frame for a DeviceStateImpl call. The saved slots and the flag and number fields keep
 * locals across suspension points, and label records where to resume.
 */
class StateMachineContinuation(
    @JvmField val stateMachine: DeviceStateImpl, completion: ContinuationImpl?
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

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            // Runs once, when the class is initialised and before any frame is used.
            Loader.l(-1965302776)
        }
    }
}

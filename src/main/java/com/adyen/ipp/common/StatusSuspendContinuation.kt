/*
 * Holds the same slot layout for a StatusSuspendOwner: five object slots, two ints, resumeState
 * and label. The native invokeSuspend runs when the ContinuationImpl base resumes it, and the
 * library is loaded when the class initializes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import valneren.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StatusSuspendContinuation(
    @JvmField val owner: StatusSuspendOwner,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField
    var spilledFirst: Any? = null

    @JvmField
    var spilledSecond: Any? = null

    @JvmField
    var spilledThird: Any? = null

    @JvmField
    var spilledFourth: Any? = null

    @JvmField
    var spilledFifth: Any? = null

    @JvmField
    var spilledInt: Int = 0

    @JvmField
    var spilledSecondInt: Int = 0

    @JvmField
    var resumeState: Any? = null

    @JvmField
    var label: Int = 0

    public override external fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-1439356070)
        }
    }
}

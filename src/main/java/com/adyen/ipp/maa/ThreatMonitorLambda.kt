/*
 * Suspend lambda of ThreatMonitorImpl that takes a set of ThreatModel. The public constructor
 * builds a state array. The private constructor reads the arity from slot 1 and the completion
 * from slot 2, and init passes the array on. The generic invoke narrows its arguments to the typed
 * invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package com.adyen.ipp.maa

import com.adyen.ipp.maa.api.model.ThreatModel
import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspending lambda of [ThreatMonitorImpl] that receives a set of threats.
 */
class ThreatMonitorLambda private constructor(
    @JvmField val owner: ThreatMonitorImpl,
    state: Array<Any?>,
) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Untyped, so a resumed step must cast the threats back before using them.
     */
    @JvmField var savedThreats: Any? = null
    @JvmField var label: Int = 0

    init {
        `$ipp_maa$E987fe684`(this, state)
    }

    constructor(
        owner: ThreatMonitorImpl,
        continuation: Continuation<ThreatMonitorLambda>?,
    ) : this(owner, `$ipp_maa$B987fe684`(owner, continuation))

    /**
     * Creates the coroutine bridge.
     */
    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    /**
     * At run time only Set and Continuation are checked, because element types are erased. A set
     * of other objects passes this cast and fails only where an element is used as a ThreatModel.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        invoke(p1 as Set<ThreatModel>, p2 as Continuation<Unit>)

    external fun invoke(threats: Set<ThreatModel>, continuation: Continuation<Unit>): Any?

    public external override fun invokeSuspend(result: kotlin.Result<Any?>): Any?

    companion object {
        init {
            Loader.l(760237552)
        }

        @JvmStatic
        private external fun `$ipp_maa$B987fe684`(
            owner: ThreatMonitorImpl,
            continuation: Continuation<*>?,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_maa$E987fe684`(target: Any?, state: Any?)
    }
}

/*
 * Second coroutine body that SpeedReport can launch for a ScanContext. The public constructor
 * creates a state array from the report, the context and the continuation. The private constructor
 * takes the SuspendLambda arity from slot 1 and the completion from slot 3, and init then passes
 * the array, with this, to the companion's second function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package com.adyen.ipp.maa

import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/** Second coroutine lambda run by [SpeedReport] for a [ScanContext]. */
class SpeedReportStopLambda private constructor(
    @JvmField val speedReport: SpeedReport,
    @JvmField val scanContext: ScanContext,
    state: Array<Any?>,
) : SuspendLambda((state[1] as Value).i, state[3] as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Set to 0 before init runs because it is declared above it, so anything init stores here
     * survives.
     */
    @JvmField var label: Int = 0

    init {
        `$ipp_maa$E45304735`(this, state)
    }

    /**
     * The completion is read from slot 3. If the array is too short, an
     * ArrayIndexOutOfBoundsException is thrown; if a slot holds the wrong type, a
     * ClassCastException is thrown.
     */
    constructor(
        speedReport: SpeedReport,
        context: ScanContext,
        continuation: Continuation<SpeedReportStopLambda>?,
    ) : this(speedReport, context, `$ipp_maa$B45304735`(speedReport, context, continuation))

    /** Creates the completion wrapper for this lambda. */
    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    /** Invokes the suspend lambda on the given coroutine scope. */
    external override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any?

    /** Resumes the suspend lambda with the wrapped result. */
    public external override fun invokeSuspend(result: kotlin.Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-1688106643)
        }

        @JvmStatic
        private external fun `$ipp_maa$B45304735`(
            speedReport: SpeedReport,
            context: ScanContext,
            continuation: Continuation<*>?,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_maa$E45304735`(target: Any?, state: Any?)
    }
}

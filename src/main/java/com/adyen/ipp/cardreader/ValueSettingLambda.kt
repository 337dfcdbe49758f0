/*
 * A suspend lambda over a Float, a Long and a second Float, whose setup, create, invoke and
 * invokeSuspend run in native code loaded by the companion initializer. The public constructor
 * gets a setup array from $ipp_pcr$B6f37e4a6. The private constructor takes the arity from the
 * Value at index 1 and the completion from index 5. Then init passes the object and the array to
 * $ipp_pcr$E6f37e4a6. The companion also makes callbacks that cast their argument to FloatPair and
 * pass it, with a captured Float or Long, to the external a or b.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The casts throw ClassCastException if setup lacks a Value at index 1 or holds a non-Continuation
 * at index 5.
 */
class ValueSettingLambda private constructor(
    @JvmField val floatValue: Float,
    @JvmField val longValue: Long,
    @JvmField val stepValue: Float,
    setup: Array<Any?>,
) : SuspendLambda((setup[1] as Value).i, setup[5] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    @JvmField
    var savedFloat: Float = 0f

    @JvmField
    var savedInt: Int = 0

    @JvmField
    var savedValue: Any? = null

    constructor(floatValue: Float, longValue: Long, stepValue: Float, continuation: Continuation<*>?) : this(
        floatValue,
        longValue,
        stepValue,
        `$ipp_pcr$B6f37e4a6`(floatValue, longValue, stepValue, continuation),
    )

    init {
        `$ipp_pcr$E6f37e4a6`(this, setup)
    }

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(receiver: Any?, completion: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        // Runs once, when the class is initialized, before any external member can be called.
        init {
            Loader.l(-111810470)
        }

        @JvmStatic
        private external fun `$ipp_pcr$B6f37e4a6`(
            floatValue: Float,
            longValue: Long,
            stepValue: Float,
            continuation: Continuation<*>?,
        ): Array<Any?>

        // Called from native code.
        @JvmStatic
        private fun `$ipp_pcr$Ce3505c50`(value: Float): (Any?) -> Unit = { given -> a(value, given as FloatPair) }

        // Called from native code.
        @JvmStatic
        private fun `$ipp_pcr$Ce35e8351`(value: Long): (Any?) -> Unit = { given -> a(value, given as FloatPair) }

        // Called from native code.
        @JvmStatic
        private fun `$ipp_pcr$Ce36cffb1`(value: Float): (Any?) -> Unit = { given -> b(value, given as FloatPair) }

        @JvmStatic
        private external fun `$ipp_pcr$E6f37e4a6`(target: Any?, setup: Any?)

        @JvmStatic
        external fun a(value: Float, target: FloatPair): Unit

        // Chosen over the Float overload whenever the argument is a Long, as in the Long-capturing
        // callback.
        @JvmStatic
        external fun a(value: Long, target: FloatPair): Unit

        // Reached from the callback that captures a Float and calls b.
        @JvmStatic
        external fun b(value: Float, target: FloatPair): Unit
    }
}

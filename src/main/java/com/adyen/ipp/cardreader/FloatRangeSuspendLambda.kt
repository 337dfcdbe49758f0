/*
 * A suspend lambda of arity two that carries an initial float, a duration and a target float. Its
 * create, invoke and invokeSuspend are external, so the coroutine body and its use of the public
 * mutable fields live in native code. The companion's private builders return lambdas that capture
 * one or two floats and pass each FloatPair they receive to the external a or b.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import valneren.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class FloatRangeSuspendLambda(
    initial: Float,
    time: Long,
    target: Float,
    completion: Continuation<Any?>?
) : SuspendLambda(2,completion), Function2<Any?, Any?, Any?> {
    @JvmField val initialValue = initial
    @JvmField val duration = time
    @JvmField val targetValue = target

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
    external override fun invoke(p1: Any?, p2: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    @JvmField var startValue: Float = 0F
    @JvmField var result: Any? = null
    @JvmField var phase: Int = 0
    @JvmField var midValue: Float = 0F
    @JvmField var endValue: Float = 0F

    companion object {
        /**
         * Runs Loader.l once, when the companion is first initialized, ahead of any call through
         * the companion.
         */
        init { Loader.l(1755237408) }

        @JvmStatic
        private fun bindStartLambda(f: Float) = { input: FloatPair -> a(f, input) }

        @JvmStatic
        private fun bindPairLambda(f: Float, f2: Float) = { input: FloatPair ->
            a(
                f,
                f2,
                input
            )
        }
        @JvmStatic
        private fun bindSecondLambda(f: Float, f2: Float) = { input: FloatPair ->
            b(
                f,
                f2,
                input
            )
        }

        /**
         * The two a overloads differ only in how many captured floats come before the FloatPair.
         */
        @JvmStatic
        external fun a(f: Float, input: FloatPair)

        @JvmStatic
        external fun a(f: Float, f2: Float, input: FloatPair)
        @JvmStatic
        external fun b(f: Float, f2: Float, input: FloatPair)
    }
}

/*
 * Wraps an adapted function reference whose superclass arguments and two-argument invoke come from
 * external native functions. The secondary constructor passes the receiver to the builder
 * function, and the returned array supplies the superclass arguments at indexes 1 to 6. The init
 * block then hands the new instance and that same array to the second external function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.cardreader

import valneren.Loader
import valneren.Value
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.AdaptedFunctionReference

internal class AdaptedFunctionRefWrapper private constructor(
    args: Array<Any?>,
) : AdaptedFunctionReference(
    (args[1] as Value).i,
    args[2],
    args[3] as Class<*>,
    args[4] as String,
    args[5] as String,
    (args[6] as Value).i,
), Function2<Any?, Any?, Any?>, SuspendFunction {

    constructor(receiver: Any) : this(`$ipp_pcr$B873f9087`(receiver))

    init {
        `$ipp_pcr$E873f9087`(this, args)
    }

    companion object {
        init {
            Loader.l(1118298827)
        }

        // Computes the superclass constructor arguments natively.
        @JvmStatic
        private external fun `$ipp_pcr$B873f9087`(p0: Any?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$E873f9087`(p0: Any?, p1: Any?)
    }

    /**
     * Has no Kotlin body; implementing SuspendFunction marks this reference as suspendable to the
     * coroutine runtime.
     */
    override external fun invoke(p1: Any?, p2: Any?): Any?
}

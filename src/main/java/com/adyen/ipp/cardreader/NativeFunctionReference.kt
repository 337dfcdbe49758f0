/*
 * Exposes a function reference whose details and invoke body both come from native helpers.
 */
package com.adyen.ipp.cardreader

import valneren.Loader
import valneren.Value
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The array must hold a Value at indexes 1 and 6, a Class at 3 and Strings at 4 and 5, and index 0
 * is not read here.
 */
class NativeFunctionReference private constructor(values: Array<Any?>) : FunctionReferenceImpl(
    (values[1] as Value).i,
    values[2],
    values[3] as Class<*>,
    values[4] as String,
    values[5] as String,
    (values[6] as Value).i
), Function0<Any?> {

    // The native side supplies the reference's arity, receiver, owner, name, signature and flags.
    constructor(receiver: Any?) : this(`$ipp_pcr$B6dd125b9`(receiver))

    /**
     * Runs after the superclass is built, and hands the new object and the same array to a second
     * native helper.
     */
    init {
        `$ipp_pcr$E6dd125b9`(this, values)
    }

    external override fun invoke(): Any?

    companion object {
        init {
            Loader.l(-522191247)
        }

        @JvmStatic
        private external fun `$ipp_pcr$B6dd125b9`(p0: Any?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$E6dd125b9`(p0: Any?, p1: Any?)
    }
}

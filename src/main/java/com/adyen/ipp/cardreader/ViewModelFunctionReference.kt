/*
 * Function reference on a CardReaderViewModel whose invoke body is native. The secondary
 * constructor gets an array from a native call and reads arity, receiver, owner class, name,
 * signature and flags from indexes 1 to 6. A second native call then applies the array to the
 * instance.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.ui.CardReaderViewModel

import valneren.Loader
import valneren.Value

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ViewModelFunctionReference private constructor(
    os: Array<Any?>
) : FunctionReferenceImpl(
    (os[1] as Value).i,
    os[2],
    os[3] as Class<*>,
    os[4] as String,
    os[5] as String,
    (os[6] as Value).i
), Function1<Any?, Any?> {
    constructor(model: CardReaderViewModel) : this(`$ipp_pcr$B85ca5098`(model))

    external override fun invoke(value: Any?): Any?

    init {
        `$ipp_pcr$E85ca5098`(this, os)
    }

    companion object {
        init {
            Loader.l(-1733426367)
        }

        @JvmStatic
        private external fun `$ipp_pcr$B85ca5098`(model: CardReaderViewModel): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$E85ca5098`(target: Any?, state: Any?)
    }
}

/*
 * A continuation frame for a suspending step of DefaultCardReaderPinPreparation, whose resume
 * logic is an external native method. label, savedValue, savedState and the SCRPHandler field are
 * slots where that method can keep its place and values between suspensions. The companion
 * initializer calls Loader.l when the class initializes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.scrp.SCRPHandler
import com.adyen.ipp.cardreader.scrp.pinencryption.DefaultCardReaderPinPreparation
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PinPreparationContinuation2(
    val preparation: DefaultCardReaderPinPreparation,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var label = 0
    var savedValue: Any? = null
    var savedState: Any? = null
    var scrpHandler: SCRPHandler? = null

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(1970742260)
        }
    }
}

/*
 * A continuation frame for a suspending call on a CardReaderEngine, with its resume logic in an
 * external native method. savedValue, savedState and label give that method room to keep values
 * and a resume point across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.engine.CardReaderEngine
import valneren.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EngineSuspendContinuation(
    val engine: CardReaderEngine,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedValue: Any? = null
    var savedState: Any? = null
    var label = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(374656791)
        }
    }
}

/*
 * Holds the resume state for a suspended call on a CardReaderEngine, with slots for a coroutine
 * scope and a mutex next to result and label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.engine.CardReaderEngine
import valneren.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

class CardReaderEngineContinuation(
    @JvmField val engine: CardReaderEngine,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var scope: CoroutineScope? = null
    @JvmField var mutex: Mutex? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            // Runs once, when the class is initialized; invokeSuspend is external, so its body is
            // not written in Kotlin.
            Loader.l(-175449721)
        }
    }
}

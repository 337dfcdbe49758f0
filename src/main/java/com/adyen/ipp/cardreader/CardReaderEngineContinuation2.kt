/*
 * Holds the saved state of a suspended CardReaderEngine call: the fields carry values across
 * suspension, and the native invokeSuspend resumes with the result. Loader.l sits in the class's
 * static initializer, so it runs before any instance exists.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.engine.CardReaderEngine
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CardReaderEngineContinuation2(
    private val engine: CardReaderEngine,
    continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {

    companion object {
        init {
            Loader.l(708138297)
        }
    }

    internal var cleanupFlags: Any? = null
    internal var protectedFlag: Any? = null
    internal var protectedFlag0: Any? = null
    internal var protectedFlag1: Int = 0

    override external fun invokeSuspend(result: Result<Any?>): Any?
}

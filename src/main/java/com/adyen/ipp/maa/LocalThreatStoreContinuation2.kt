/*
 * Resumable frame for a LocalThreatStore call that, unlike the first helper, also keeps two
 * untyped values across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.maa

import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Private helper continuation for [LocalThreatStore]. */
class LocalThreatStoreContinuation2(
    @JvmField val owner: LocalThreatStore,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * Both are stored as Any?, so any code that reads them back after a resume must cast them to
     * the expected type.
     */
    @JvmField var savedValue: Any? = null
    @JvmField var savedItem: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public external override fun invokeSuspend(result: kotlin.Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-1736668581)
        }
    }
}

/*
 * Resumable frame for a suspending SpeedReport call that keeps the report, a ScanCallback, a
 * Boolean flag and two untyped values across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.maa

import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Private resume bridge for one continuation in [SpeedReport]. */
class SpeedReportContinuation(
    @JvmField val owner: SpeedReport,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var savedValue: Any? = null
    @JvmField var savedItem: Any? = null
    @JvmField var savedReport: SpeedReport? = null
    @JvmField var savedCallback: ScanCallback? = null
    /**
     * A fresh frame reads false here until the call stores its flag, and the other slots read null
     * until they are set.
     */
    @JvmField var savedFlag: Boolean = false
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public external override fun invokeSuspend(result: kotlin.Result<Any?>): Any?

    companion object {
        init {
            Loader.l(904450801)
        }
    }
}

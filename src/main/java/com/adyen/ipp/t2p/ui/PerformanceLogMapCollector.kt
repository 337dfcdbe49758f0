/*
 * Collects values of any type from an upstream flow and forwards PerformanceLog values to
 * downstream, with emit running in the ipp_pttp native library, which loads when the class is
 * initialized.
 */
package com.adyen.ipp.t2p.ui

import com.adyen.ipp.api.internal.logging.PerformanceLog

import valneren.Loader

import kotlinx.coroutines.flow.FlowCollector

class PerformanceLogMapCollector<T>(
    @JvmField
    val downstream: FlowCollector<PerformanceLog>
) : FlowCollector<T> {

    /**
     * Maps the upstream [value] and emits non-null results to [downstream].
     */
    override external suspend fun emit(value: T)

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(279246988)
        }
    }
}

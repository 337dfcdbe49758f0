/*
 * Wraps a flow of untyped values as a Flow of PerformanceLog, with collect running in the ipp_pttp
 * native library, which loads when the class is initialized.
 */
package com.adyen.ipp.t2p.ui

import com.adyen.ipp.api.internal.logging.PerformanceLog

import valneren.Loader

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PerformanceLogMapFlow(
    @JvmField
    val flow: Flow<*>
) : Flow<PerformanceLog> {

    override external suspend fun collect(collector: FlowCollector<PerformanceLog>)

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-615064524)
        }
    }
}

package com.adyen.ipp.cardreader.device

import com.adyen.ipp.ipc.FlowReference
import kotlinx.coroutines.Job

/**
 * The handle a client closes to stop the service-side collection run by [job].
 */
internal fun toFlowReference(job: Job): FlowReference = object : FlowReference.Stub() {
    override fun close() {
        job.cancel()
    }
}

package com.adyen.ipp.api.internal.logging

/**
 * A performance mark of the SDK's payment screens: the flows of marks are collected into the
 * performance log, which records each mark's [name].
 */
interface PerformanceLog {
    val name: String

    companion object {
        /** The mark of one card reader event the payment screen collected; none while it is not active. */
        fun logSdkcardReaderEventFlowCollection(isActive: Boolean, eventName: String): PerformanceLog? =
            if (isActive) object : PerformanceLog {
                override val name = "SDK_CARD_READER_EVENT_FLOW_COLLECTION $eventName"
            } else null
    }
}

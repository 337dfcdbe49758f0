package com.adyen.ipp.api.robots

import com.adyen.ipp.api.internal.robots.TransactionPresentationEvent
import com.adyen.ipp.robots.EventProducer

/**
 * The one producer of transaction presentation events: each event sent goes to the handler that
 * was set up last, if any.
 */
internal class DefaultEventsProducer private constructor() : EventProducer {
    @Volatile
    private var onEvent: (suspend (TransactionPresentationEvent) -> Unit)? = null

    override suspend fun sendEvent(event: TransactionPresentationEvent) {
        onEvent?.invoke(event)
    }

    override fun setUp(onEvent: suspend (TransactionPresentationEvent) -> Unit) {
        this.onEvent = onEvent
    }

    companion object {
        val instance: DefaultEventsProducer = DefaultEventsProducer()
    }
}

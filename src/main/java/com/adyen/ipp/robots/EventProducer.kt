package com.adyen.ipp.robots

import com.adyen.ipp.api.internal.robots.TransactionPresentationEvent

/**
 * Carries a transaction's presentation events: the processors send theirs and set up what to do
 * with the events that come back.
 */
internal interface EventProducer {
    suspend fun sendEvent(event: TransactionPresentationEvent)

    fun setUp(onEvent: suspend (TransactionPresentationEvent) -> Unit)
}

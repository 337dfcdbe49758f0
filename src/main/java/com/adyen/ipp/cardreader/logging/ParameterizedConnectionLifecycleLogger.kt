/*
 * Records who started an attempt to connect to a given card reader.
 */
package com.adyen.ipp.cardreader.logging

import com.adyen.ipp.cardreader.api.device.CardReader

interface ParameterizedConnectionLifecycleLogger {
    fun logConnectionAttempt(initiator: ConnectionAttemptInitiator, cardReader: CardReader)
}

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.connector.BaseCardReaderConnector
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader

internal class EstablishConnectionContinuation(
    private val owner: BaseCardReaderConnector<*>,
) {
    /**
     * Resumes connection setup by passing null to the owner.
     */
    suspend fun run() = owner.establishConnection(null as MirivoCardReader)
}

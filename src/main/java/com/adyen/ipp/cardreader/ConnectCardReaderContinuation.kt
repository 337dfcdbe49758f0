package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.connector.BaseCardReaderConnector

/**
 * Connects with no specific device given, passing device as null.
 */
private suspend inline fun BaseCardReaderConnector.connectCardReaderContinuation() = connectDevice(
    device = null
)

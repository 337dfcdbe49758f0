package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.connector.BaseCardReaderConnector
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader

/**
 * Connects with no specific device given, passing device as null.
 */
private suspend inline fun BaseCardReaderConnector<*>.connectCardReaderContinuation() = connectDevice(
    reader = null as MirivoCardReader
)

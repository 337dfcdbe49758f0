/*
 * Carries a card reader log's level and text, filed under the ParameterizedConnectedDevice
 * category.
 */
package com.adyen.ipp.cardreader.logging

import com.adyen.ipp.core.logging.api.LogLevel

internal data class ParameterizedCardReaderLog(
    val logLevel: LogLevel,
    override val description: String,
) : ParameterizedLog(logLevel) {
    override val category: String = "ParameterizedConnectedDevice"
}

package com.adyen.ipp.cardreader.logging

import com.adyen.ipp.core.logging.api.LogLevel
import kotlinx.serialization.Serializable

/**
 * The event of a card reader analytics payload; its log level is the level of the log entry.
 */
@Serializable
enum class ParameterizedCardReaderLogType(val logLevel: LogLevel) {
    DeviceConnected(LogLevel.Info),
}

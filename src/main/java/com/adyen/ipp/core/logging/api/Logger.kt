package com.adyen.ipp.core.logging.api

/**
 * Receives the SDK's log entries.
 */
interface Logger {
    fun log(log: LogType)
}

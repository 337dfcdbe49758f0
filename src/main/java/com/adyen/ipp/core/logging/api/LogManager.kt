package com.adyen.ipp.core.logging.api

/**
 * A [Logger] that passes each log on to the loggers registered with it.
 */
interface LogManager : Logger {
    fun registerLogger(logger: Logger)

    fun unregisterLogger(logger: Logger)
}

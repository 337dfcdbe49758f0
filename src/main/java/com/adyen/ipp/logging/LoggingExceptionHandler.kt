package com.adyen.ipp.logging

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e

/**
 * Logs an uncaught exception, then hands it to the handler that was in place before.
 */
internal class LoggingExceptionHandler(
    logger: Lazy<Logger>,
    private val previous: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    private val logger by logger

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        runCatching { logger.e("LoggingExceptionHandler", "Uncaught exception in ${thread.name}", throwable) }
        previous?.uncaughtException(thread, throwable)
    }
}

package com.adyen.ipp.core.logging.internal

import com.adyen.ipp.core.logging.api.LogManager
import com.adyen.ipp.core.logging.api.LogType
import com.adyen.ipp.core.logging.api.Logger
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Default implementation of the [LogManager] interface that provides the ability
 * to send log data to multiple registered [Logger] instances.
 *
 * @param initialLoggers A list of initial loggers that should be registered within this
 * log manager.
 */
class DefaultLogger(initialLoggers: List<Logger>) : LogManager {

    /**
     * A set, so a logger registered twice still receives each log once. CopyOnWriteArraySet keeps
     * insertion order.
     */
    private val loggers: MutableSet<Logger> = CopyOnWriteArraySet(initialLoggers)

    override fun log(log: LogType) {
        // Loggers are called in registration order.
        loggers.forEach { it.log(log) }
    }

    override fun registerLogger(logger: Logger) {
        loggers.add(logger)
    }

    override fun unregisterLogger(logger: Logger) {
        loggers.remove(logger)
    }
}

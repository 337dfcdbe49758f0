package com.adyen.ipp.core.logging.internal

import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.LogcatLog
import com.adyen.ipp.core.logging.api.RemoteLog
import java.time.Instant

/**
 * The [DefaultLog] class is a data class that implements the [LogcatLog] and [RemoteLog] interfaces.
 * It represents a log entry for logging purposes.
 *
 * @param level The log level for the information.
 * @param tag The tag or source of the log entry.
 * @param message The log message.
 * @param throwable An optional throwable (exception) associated with the log entry.
 */
internal data class DefaultLog(
    override val level: LogLevel,
    override val tag: String,
    override val message: String? = null,
    override val throwable: Throwable? = null,
) : LogcatLog, RemoteLog {

    /**
     * Category of the log, the simple name of this class.
     */
    override val category: String
        get() = DefaultLog::class.java.simpleName
    /**
     * Set once at construction and declared outside the constructor, so it is excluded from
     * equals/hashCode, and copy() gets a fresh timestamp.
     */
    override val date: Instant = Instant.now()
    /**
     * Built once. A throwable adds its message plus only the first five lines of its stack trace;
     * a null message renders as "null".
     */
    override val description: String = listOf(
        "$tag: $message",
        throwable?.let {
            "\nThrowable: ${it.message ?: ""}\n" + it.stackTraceToString().lines().take(5).joinToString("\n")
        } ?: "",
    ).joinToString("")
}

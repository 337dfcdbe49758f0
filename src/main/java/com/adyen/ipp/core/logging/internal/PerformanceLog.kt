package com.adyen.ipp.core.logging.internal

import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.RemoteLog
import java.time.Instant

/**
 * Not a LogcatLog, so LogcatLogger never prints it.
 */
internal data class PerformanceLog(
    override val level: LogLevel,
    override val description: String,
) : RemoteLog {

    /**
     * Category of the log, the simple name of this class.
     */
    override val category: String
        get() = PerformanceLog::class.java.simpleName
    /**
     * Fixed at construction and excluded from equals and copy.
     */
    override val date: Instant = Instant.now()
}

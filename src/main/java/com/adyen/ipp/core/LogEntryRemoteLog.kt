package com.adyen.ipp.core

import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.RemoteLog
import java.time.Instant

/**
 * A [RemoteLog] read back from the log database.
 */
data class LogEntryRemoteLog(
    override val level: LogLevel,
    override val category: String,
    override val description: String,
    override val date: Instant,
) : RemoteLog

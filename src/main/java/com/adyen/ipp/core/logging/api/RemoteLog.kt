/*
 * A log entry kept for remote sending, stamped with its date.
 */
package com.adyen.ipp.core.logging.api

import java.time.Instant

interface RemoteLog : LogType {
    val level: LogLevel
    val category: String
    val description: String
    val date: Instant
}

/*
 * Builds a remote log entry for a detected threat, stamped with the moment it is created.
 */
package com.adyen.ipp.maa.api.logging

import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.RemoteLog
import java.time.Instant

class MonitoringLog(
    override val level: LogLevel,
    threat: String,
    policiesExecuted: List<String>,
    isSnapshot: Boolean = false
) : RemoteLog {

    override val category = "Threat Detected"

    /**
     * Example: threat "X", policies [a, b], snapshot true gives "X | Policies Executed: [a, b] |
     * SNAPSHOT".
     */
    override val description = "$threat | Policies Executed: $policiesExecuted ${if (isSnapshot) "| SNAPSHOT" else ""}"

    override val date: Instant = Instant.now()
}

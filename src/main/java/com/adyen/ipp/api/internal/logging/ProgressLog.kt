/*
 * Models transaction progress entries (start, complete, cancel, error) as remote logs under the
 * "Transaction Progress" category. Each entry is stamped with the instant it was created, and that
 * timestamp is left out of equality.
 */
package com.adyen.ipp.api.internal.logging

import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.RemoteLog
import java.time.Instant

internal sealed class ProgressLog(override val level: LogLevel, override val description: String) : RemoteLog {

    override val date: Instant = Instant.now()

    override val category: String
        get() = "Transaction Progress"

    data object Start : ProgressLog(LogLevel.Info, "Start")

    data object Complete : ProgressLog(LogLevel.Info, "Complete")

    data class Cancel(val source: CancellationSource) : ProgressLog(LogLevel.Info, "Cancel: ${source.description}")

    /**
     * A plain class, so its equality comes from the base equals. For example, two separate
     * Error("timeout") instances compare equal.
     */
    class Error(error: String) : ProgressLog(LogLevel.Error, "Error: $error")

    /**
     * Compares only level, description and category, leaving out date. Entries of the same kind
     * created at different instants therefore count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressLog) return false
        if (level != other.level) return false
        if (description != other.description) return false
        if (category != other.category) return false
        return true
    }

    override fun hashCode(): Int {
        var result = level.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + category.hashCode()
        return result
    }

}

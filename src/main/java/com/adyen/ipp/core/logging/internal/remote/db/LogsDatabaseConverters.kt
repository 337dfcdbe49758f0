/*
 * Maps row field types to SQLite column values and back: UUIDs as their text form, Instants as
 * epoch milliseconds and levels as their integer value.
 */
package com.adyen.ipp.core.logging.internal.remote.db

import androidx.room.TypeConverter
import com.adyen.ipp.core.logging.api.LogLevel
import java.time.Instant
import java.util.UUID

class LogsDatabaseConverters {
    @TypeConverter
    fun fromUuid(value: UUID): String {
        return value.toString()
    }
    @TypeConverter
    fun toUuid(value: String): UUID {
        return UUID.fromString(value)
    }

    @TypeConverter
    fun fromInstant(value: Instant): Long {
        return value.toEpochMilli()
    }
    @TypeConverter
    fun toInstant(value: Long): Instant {
        return Instant.ofEpochMilli(value)
    }

    @TypeConverter
    fun fromLogLevel(value: LogLevel): Int = value.level

    @TypeConverter
    fun toLogLevel(value: Int): LogLevel {
        // An integer that matches no level becomes Info instead of failing the read.
        return LogLevel.fromInt(value) ?: LogLevel.Info
    }

}

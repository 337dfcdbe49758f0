package com.adyen.ipp.common

import java.time.Instant

/**
 * Stores an [Instant] as its epoch milliseconds.
 */
object InstantConverter {
    fun toEpochMillis(instant: Instant?): Long? = instant?.toEpochMilli()

    fun fromEpochMillis(epochMillis: Long?): Instant? = epochMillis?.let { Instant.ofEpochMilli(it) }
}

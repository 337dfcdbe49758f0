package com.adyen.ipp.common

import java.time.Instant

/**
 * A cache entry's key: written out by toKeyString as prefix|epochMillis|suffix.
 */
public data class CacheKey(
    val prefix: String,
    val timestamp: Instant,
    val suffix: String,
)

/*
 * Joins a CacheKey's prefix, epoch-millisecond timestamp and suffix into one pipe-separated
 * string.
 */
package com.adyen.ipp.common

public fun CacheKey.toKeyString(): String = buildString {
    append(this@toKeyString.prefix)
    append("|")
    append(this@toKeyString.timestamp.toEpochMilli())
    append("|")
    append(this@toKeyString.suffix)
}

package com.adyen.ipp.core.android

/**
 * The system clock; its members all have defaults.
 */
interface SystemTime {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}

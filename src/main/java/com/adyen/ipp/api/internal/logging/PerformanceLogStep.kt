package com.adyen.ipp.api.internal.logging

/**
 * A step of a payment screen that is logged as a performance marker under its [name].
 */
interface PerformanceLog {
    val name: String
}

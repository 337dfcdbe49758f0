package com.adyen.ipp.api.internal.logging

/**
 * A performance mark of the SDK's payment screens: the flows of marks are collected into the
 * performance log, which records each mark's [name].
 */
interface PerformanceLog {
    val name: String
}

/*
 * Carries a connection-lifecycle log's level and text, filed under the
 * ParameterizedConnectionLifecycle category.
 */
package com.adyen.ipp.cardreader.logging

import com.adyen.ipp.core.logging.api.LogLevel

internal data class ParameterizedConnectionLifecycleLog(
    val logLevel: LogLevel,
    override val description: String,
) : ParameterizedLog(logLevel) {
    override val category: String = "ParameterizedConnectionLifecycle"
}

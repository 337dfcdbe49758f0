/*
 * Suspend function object that records a performance log entry through the logger, using only the
 * log's name.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.logging.PerformanceLog
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.performance

public class PerformanceLogAction(
    private val logger: Logger,
) : suspend (PerformanceLog) -> Unit {
    override suspend fun invoke(performanceLog: PerformanceLog) {
        logger.performance(performanceLog.name)
    }
}

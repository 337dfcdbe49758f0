package com.adyen.ipp.common

import com.adyen.ipp.api.internal.logging.PerformanceLog

/**
 * The step collectLogs scans the performance marks with: each mark takes the place of the one
 * before it.
 */
internal class PerformanceScanStep : suspend (PerformanceLog?, PerformanceLog) -> PerformanceLog? {
    override suspend fun invoke(previous: PerformanceLog?, performanceLog: PerformanceLog): PerformanceLog? = performanceLog
}

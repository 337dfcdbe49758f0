/*
 * Runs a stream of performance entries through a de-duplicate, scan and act pipeline until the
 * stream ends. It also writes a UI_FINISH performance mark when the collecting coroutine's job
 * completes.
 */
package com.adyen.ipp.api.internal.logging

import com.adyen.ipp.common.PerformanceLogAction
import com.adyen.ipp.common.PerformanceScanStep
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.performance
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.job

/**
 * The throwable is ignored, so the mark is written the same way after success, failure or
 * cancellation.
 */
internal fun Logger.logUiFinish(e: Throwable?) {
    performance("UI_FINISH")
}

internal suspend fun Flow<PerformanceLog>.collectLogs(logger: Logger) {
    coroutineContext.job.invokeOnCompletion(logger::logUiFinish)
    // Drops consecutive equal entries. scan emits its null seed first, and filterNotNull removes
    // that seed along with any null step results.
    distinctUntilChanged()
        .scan(null, PerformanceScanStep())
        .filterNotNull()
        .onEach(PerformanceLogAction(logger = logger))
        .collect()
}

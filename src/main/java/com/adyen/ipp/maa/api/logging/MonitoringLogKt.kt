/*
 * Logs each threat in the list as a snapshot entry with no policies, at that threat's own remote
 * level, then returns the same list so calls can chain.
 */
@file:JvmName("MonitoringLogKt")

package com.adyen.ipp.maa.api.logging

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.maa.api.model.AdyenThreat

fun List<AdyenThreat>.log(logger: Logger): List<AdyenThreat> {
    this.forEach {
        logger.log(
            MonitoringLog(
                level = it.remoteLoggingLevel,
                threat = it.toString(),
                policiesExecuted = emptyList(),
                isSnapshot = true
            )
        )
    }
    return this
}

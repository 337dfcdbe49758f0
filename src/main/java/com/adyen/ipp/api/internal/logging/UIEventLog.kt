/*
 * Records a UI event name as an Info remote log under "UI Event". Equality and toString cover only
 * the event, not the creation time.
 */
package com.adyen.ipp.api.internal.logging

import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.RemoteLog
import java.time.Instant

data class UIEventLog(val event: String) : RemoteLog {

    override val level: LogLevel = LogLevel.Info
    override val category: String = "UI Event"
    override val description: String = event
    override val date: Instant = Instant.now()

    override fun toString() = "UIEventLog(event=$event)"
}

/*
 * Base remote log whose level is passed in by each subclass.
 */
package com.adyen.ipp.cardreader.logging

import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.RemoteLog
import java.time.Instant

internal abstract class ParameterizedLog(override val level: LogLevel) : RemoteLog {
    /**
     * Set once at construction, so every later read returns that same instant.
     */
    override val date: Instant = Instant.now()
}

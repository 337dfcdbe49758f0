package com.adyen.ipp.core.logging.internal

import com.adyen.ipp.core.logging.api.LogType
import com.adyen.ipp.core.logging.api.Logger

/**
 * Empty Logger which does not do anything
 */
internal object EmptyLogger : Logger {
    /**
     * Discards every log, for places that need a Logger but want no output.
     */
    override fun log(log: LogType) {
        // Do nothing
    }
}

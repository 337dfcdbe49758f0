/*
 * Reports a Mirivo callback timeout to the reader's listener once a deadline passes.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReaderImpl
import com.adyen.ipp.cardreader.device.mirivo.MirivoTimeoutException
import com.adyen.ipp.cardreader.device.mirivo.timeout
import com.adyen.ipp.core.logging.api.e
import kotlinx.coroutines.delay
import kotlin.time.Duration

internal suspend fun MirivoCardReaderImpl.mirivoCallbackTimeout(
    callbackTimeout: Duration,
) {
    // The two durations are added, so 5 s passed in plus a 10 s timeout waits 15 s; cancelling
    // during the delay skips the rest.
    delay(callbackTimeout + timeout)
    logger.e("MirivoCardReaderImpl", "Device callback waiting timed out.")
    (listener as (suspend (Any?) -> Any?)?)?.invoke(MirivoTimeoutException())
}

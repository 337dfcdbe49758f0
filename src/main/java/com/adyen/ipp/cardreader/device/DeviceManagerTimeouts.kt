package com.adyen.ipp.cardreader.device

import com.adyen.ipp.api.defaultTimeout
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * How long a call waits for the service binder to arrive.
 */
internal val binderWaitTimeout: Duration = 10.seconds

/**
 * How long a call waits for the service to answer once it has the binder.
 */
internal val binderCollectWaitTimeout: Duration = defaultTimeout

/*
 * Holds a two-second timeout and a mutable retry count that starts at zero.
 */
package com.adyen.ipp.cardreader.device.mirivo

import kotlin.time.Duration.Companion.seconds

internal val timeout = 2.seconds

internal var maxRetries = 0

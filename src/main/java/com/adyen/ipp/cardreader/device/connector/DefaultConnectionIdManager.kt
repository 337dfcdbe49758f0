/*
 * Hands out connection ids from an atomic counter, so concurrent callers get distinct values: 1,
 * 2, 3 and so on.
 */
package com.adyen.ipp.cardreader.device.connector

import java.util.concurrent.atomic.AtomicInteger

class DefaultConnectionIdManager : ConnectionIdManager {
    val idCounter = AtomicInteger(0)

    override fun next(): Int {
        return idCounter.incrementAndGet()
    }
}

/*
 * Backs the provider with Dispatchers.Default and Dispatchers.IO and leaves mainDispatcher at its
 * Dispatchers.Main default.
 */
package com.adyen.ipp.core.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DefaultCoroutineDispatcherProvider : CoroutineDispatcherProvider {
    override val defaultDispatcher: CoroutineDispatcher get() = Dispatchers.Default
    override val ioDispatcher: CoroutineDispatcher get() = Dispatchers.IO
}

package com.adyen.ipp.core.coroutine

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers the SDK runs its work on.
 */
interface CoroutineDispatcherProvider {
    val defaultDispatcher: CoroutineDispatcher
    val ioDispatcher: CoroutineDispatcher
}

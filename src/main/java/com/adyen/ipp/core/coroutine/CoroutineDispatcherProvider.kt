package com.adyen.ipp.core.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the SDK runs its work on.
 */
interface CoroutineDispatcherProvider {
    val defaultDispatcher: CoroutineDispatcher
    val ioDispatcher: CoroutineDispatcher

    /** The UI thread's dispatcher. */
    val mainDispatcher: CoroutineDispatcher get() = Dispatchers.Main
}

package com.adyen.ipp.api.internal.logging

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Creates a handler that logs a failed coroutine and then rethrows the exception,
 * so the failure is not swallowed by the handler.
 */
@Suppress("UNUSED")
internal fun logAndFail(tag: String, name: String, logger: Logger): CoroutineExceptionHandler =
    object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        // Only runs for uncaught failures of coroutines that carry this handler in their context.
        // Cancellation exceptions never reach it.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logger.e(tag, "Coroutine `$name` failed", exception)
            throw exception
        }
    }

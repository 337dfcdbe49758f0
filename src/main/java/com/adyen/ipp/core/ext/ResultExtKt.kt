/*
 * Helpers for chaining and building Kotlin Result values and for converting from the michaelbull
 * Result type.
 */
package com.adyen.ipp.core.ext

import java.util.concurrent.CancellationException

/**
 * Runs transform only on success and passes the failure on otherwise.
 */
internal inline fun <T, U> Result<T>.andThen(transform: (T) -> Result<U>): Result<U> =
    fold(transform) {
        Result.failure(it ?: Exception("Empty Exception"))
    }

internal inline fun <T, R> T.catchResult(block: T.() -> Result<R>): Result<R> = try {
    // Cancellation is rethrown so coroutine cancellation still propagates instead of becoming a
    // failed Result.
    block()
} catch (cancellationException: CancellationException) {
    throw cancellationException
} catch (e: Exception) {
    Result.failure(e)
}

internal inline fun <R, F : Throwable> Result<R>.mapFailure(transform: (Throwable) -> F) = fold(
    onSuccess = { Result.success(it) },
    onFailure = { Result.failure(transform(it ?: Throwable("unable to parse null exception"))) }
)

internal inline fun <T, R> T.suspendCatching(block: T.() -> R) =
    catchResult { Result.success(block()) }

/**
 * A Throwable error becomes the failure directly; any other error value is wrapped in an Exception
 * carrying its toString text.
 */
internal fun <V, E> com.github.michaelbull.result.Result<V, E>.toKotlinResult() = when {
    isOk -> Result.success(value)
    else -> error.let {
        when (it) {
            is Throwable -> Result.failure(it)
            else -> Result.failure(Exception(it.toString()))
        }
    }
}

package com.adyen.ipp.cardreader.scrp

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.getOrElse
import kotlin.coroutines.cancellation.CancellationException

/**
 * The outcome of an SCRP step: its data, or the error code with what is known of the failure.
 */
sealed class SdkResult<out V, out E> {
    data class Success<out V>(val data: V) : SdkResult<V, Nothing>()

    data class Failure<out E>(val errorType: E, val debugInfo: String?, val throwable: Throwable? = null) :
        SdkResult<Nothing, E>() {
        constructor(errorType: E, throwable: Throwable) : this(errorType, throwable.message, throwable)
    }

    inline fun <R> fold(onSuccess: (V) -> R, onFailure: (Failure<E>) -> R): R = when (this) {
        is Success -> onSuccess(data)
        is Failure -> onFailure(this)
    }

    /** The data; a failure is thrown, for the block around the step to map. */
    fun bind(): V = fold({ it }, { throw IllegalStateException(it.debugInfo ?: "${it.errorType}", it.throwable) })
}

/** Why an SCRP step (enablement token, mutual authentication, PIN preparation) failed. */
enum class CardReaderErrorCode {
    FETCH_ENABLEMENT_TOKEN_FAILED,
    SIGN_API_NOT_SUPPORTED,
    SIGN_API_LOCKED,
    SIGN_API_IS_RUNNING,
    CERTIFICATE_ERROR,
    CONFIGURATION_ERROR,
}

/** The value of an API call; an error is thrown, for the block around the call to map. */
internal fun <V, E> Result<V, E>.bind(): V = getOrElse { throw IllegalStateException("$it") }

/**
 * Runs the block and gives its result; what it throws is logged and mapped by errorMapper. Inline,
 * so the block may call suspending functions while this function itself does not suspend.
 */
internal inline fun <T> suspendLogFunNotSuspending(block: () -> T, errorMapper: (Throwable) -> T, logger: Logger): T =
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        logger.e("SdkResult", e.message, e)
        errorMapper(e)
    }

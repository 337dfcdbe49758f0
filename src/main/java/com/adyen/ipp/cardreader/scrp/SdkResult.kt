package com.adyen.ipp.cardreader.scrp

/**
 * The outcome of an SCRP step: its data, or the error code with what is known of the failure.
 */
internal sealed class SdkResult<out V, out E> {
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
internal enum class CardReaderErrorCode {
    FETCH_ENABLEMENT_TOKEN_FAILED,
    SIGN_API_NOT_SUPPORTED,
    SIGN_API_LOCKED,
    SIGN_API_IS_RUNNING,
    CERTIFICATE_ERROR,
    CONFIGURATION_ERROR,
}

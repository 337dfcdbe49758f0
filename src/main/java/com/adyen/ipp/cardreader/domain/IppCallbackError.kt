package com.adyen.ipp.cardreader.domain

/**
 * The error a card-reader use case returns when the reader's callback reports a failure: what
 * failed, and its cause when there is one.
 */
internal class IppCallbackError(val message: String? = null, val cause: Throwable? = null)

/** The error of a failed step, with its message and, when known, the throwable behind it. */
internal fun ippCallbackError(message: String, causeThrowable: Throwable?) = IppCallbackError(message, causeThrowable)

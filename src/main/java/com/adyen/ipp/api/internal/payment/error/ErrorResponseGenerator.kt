package com.adyen.ipp.api.internal.payment.error

/**
 * Builds the error responses of failed transactions and requests (native users only so far; the
 * members its Kotlin users call are declared with them).
 */
interface ErrorResponseGenerator

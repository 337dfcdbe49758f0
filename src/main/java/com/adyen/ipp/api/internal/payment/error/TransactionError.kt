package com.adyen.ipp.api.internal.payment.error

import com.adyen.ipp.networking.api.model.ApiError

/**
 * Why a transaction call failed, as the transaction data sources and use cases return it.
 */
internal sealed class TransactionError {

    /** A configuration tag the transaction needs is absent. */
    data object MissingConfigError : TransactionError()

    /** The backend refused the device attestation. */
    class DeviceNotSafe : TransactionError()

    /** The secure channel could not authenticate. */
    data class AuthError(val authenticationError: Throwable) : TransactionError()

    /** Any other backend failure, kept as it came. */
    data class TransactionApiError(val apiError: ApiError) : TransactionError()
}

package com.adyen.ipp.networking.api.model

/**
 * A failed backend call, as the API interfaces return it inside their Result.
 */
sealed class ApiError(val description: String) {

    /** The backend answered with an HTTP error. */
    class HttpError(description: String) : ApiError(description)

    /** The device attestation was refused. */
    class AttestationError(description: String) : ApiError(description)

    /** The secure channel could not authenticate. */
    class SecureChannelAuthenticationError(val authenticationError: Throwable) :
        ApiError("Secure channel authentication failed: ${authenticationError.message}")
}

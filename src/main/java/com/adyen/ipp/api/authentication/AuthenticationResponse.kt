package com.adyen.ipp.api.authentication

/**
 * The session the app's backend returned for a setup token (its sdkData).
 */
public class AuthenticationResponse private constructor(public val sdkData: String) {

    public companion object {
        public fun create(sdkData: String): AuthenticationResponse = AuthenticationResponse(sdkData)
    }
}

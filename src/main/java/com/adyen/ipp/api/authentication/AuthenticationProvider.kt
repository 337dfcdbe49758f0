package com.adyen.ipp.api.authentication

/**
 * Turns the setup token the SDK hands out into a session (the app's backend call).
 */
public interface AuthenticationProvider {
    public suspend fun authenticate(setupToken: String): AuthenticationResponse
}

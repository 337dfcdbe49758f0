package com.adyen.ipp.networking.api.authentication

import kotlinx.coroutines.flow.StateFlow

/**
 * The SDK's authentication state, as a flow.
 */
interface AuthenticationStateHandler {
    val state: StateFlow<*>
}

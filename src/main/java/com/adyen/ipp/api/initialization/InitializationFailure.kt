package com.adyen.ipp.api.initialization

/**
 * Why an initialization failed.
 */
public open class InitializationFailure(message: String?, cause: Throwable? = null) : Exception(message, cause) {

    /**
     * The app declares no MerchantAuthenticationService.
     */
    public object AuthenticationServiceNotFound : InitializationFailure("No MerchantAuthenticationService found in the app")
}

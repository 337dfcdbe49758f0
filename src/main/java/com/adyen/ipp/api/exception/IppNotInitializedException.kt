package com.adyen.ipp.api.exception

/**
 * The SDK cannot be used (not initialized, or not supported here).
 */
public class IppNotInitializedException(message: String?, cause: Throwable? = null) : Exception(message, cause)

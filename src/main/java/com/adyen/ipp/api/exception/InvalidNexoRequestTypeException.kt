package com.adyen.ipp.api.exception

/**
 * The nexo request is not of the kind the called operation takes.
 */
class InvalidNexoRequestTypeException(message: String) : Exception(message)

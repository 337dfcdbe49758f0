package com.adyen.ipp.api.exception

/**
 * The transaction request could not be read as a nexo message.
 */
class MalformedTransactionRequestException(cause: Throwable) : Exception(cause)

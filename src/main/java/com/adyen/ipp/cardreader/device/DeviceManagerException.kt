package com.adyen.ipp.cardreader.device

/**
 * The device manager could not reach its service.
 */
class DeviceManagerException(cause: Throwable) : Exception(cause)

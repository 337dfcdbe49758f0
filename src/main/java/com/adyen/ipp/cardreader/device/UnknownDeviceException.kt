package com.adyen.ipp.cardreader.device

/**
 * The connected device's firmware name matches no known card reader type.
 */
class UnknownDeviceException : Exception("Unknown card reader device")

package com.adyen.ipp.cardreader.device.mirivo.firmware.domain

/**
 * Thrown when the dock firmware is to be updated while no dock device is open.
 */
internal class DockNotInitializedException : IllegalStateException("No dock device is open")

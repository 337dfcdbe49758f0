package com.adyen.ipp.api.internal.utils

/**
 * Handles the USB permissions the card reader and the dock are granted, while the startup manager
 * has it listening.
 */
interface PermissionsHandler {
    fun startListening()

    fun stopListening()
}

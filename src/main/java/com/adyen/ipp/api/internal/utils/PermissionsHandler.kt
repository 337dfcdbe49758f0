package com.adyen.ipp.api.internal.utils

/**
 * Handles the USB permissions the card reader and the dock are granted; the startup manager holds
 * it.
 */
interface PermissionsHandler

/*
 * Provides a shared ParameterizedFirmwareCallback whose progress and log methods do nothing, so
 * callers can ignore both.
 */
package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.logging.ParameterizedFirmwareLogType

internal val dummyCallback =
    object : ParameterizedFirmwareCallback {
        override fun reportProgress(progress: Int) {}

        override fun logEvent(parameterizedFirmwareLogType: ParameterizedFirmwareLogType) {}
    }

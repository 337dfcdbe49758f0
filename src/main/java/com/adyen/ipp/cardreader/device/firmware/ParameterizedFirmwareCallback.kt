/*
 * Lets firmware update steps report integer progress and log parameterized firmware events.
 */
package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.logging.ParameterizedFirmwareLogType

/** Parameterized callback for firmware updates. */
internal interface ParameterizedFirmwareCallback {

    fun reportProgress(progress: Int)

    fun logEvent(logType: ParameterizedFirmwareLogType)
}

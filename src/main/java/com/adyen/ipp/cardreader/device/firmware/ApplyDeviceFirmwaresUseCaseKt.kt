package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.logging.ParameterizedFirmwareLogType

/** Reports a failure while sending firmware data to the reader. */
internal infix fun ParameterizedFirmwareCallback.sendOnError(throwable: Throwable) =
    logEvent(ParameterizedFirmwareLogType.SendingDataError)

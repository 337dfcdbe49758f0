package com.adyen.ipp.cardreader.logging

import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReaderInfo

internal interface ParameterizedCardReaderLogger {
    fun logConnectedDevice(
        parameterizedCardReaderLogType: ParameterizedCardReaderLogType,
        connectedDevice: CardReaderInfo,
    )

    /**
     * Battery values come from the caller, not from mirivoCardReaderInfo, and either may be null.
     */
    fun logMirivoDevice(
        parameterizedCardReaderLogType: ParameterizedCardReaderLogType,
        mirivoCardReaderInfo: MirivoCardReaderInfo,
        batteryPercentage: Int?,
        batteryIsCharging: Boolean?
    )
}

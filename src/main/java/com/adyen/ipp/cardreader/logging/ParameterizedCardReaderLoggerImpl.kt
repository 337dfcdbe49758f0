/*
 * Builds a CardReaderAnalyticsPayload from either a generic CardReaderInfo or a Mirivo reader plus
 * caller-supplied battery values. It serializes the payload to JSON with the injected Json and
 * passes that string through encodeToBase64 and asString. The result goes to the Logger as the
 * description of a ParameterizedCardReaderLog. The log level comes from the
 * ParameterizedCardReaderLogType, which is also stored in the payload as event. The two methods
 * are independent and keep no state between calls.
 */
package com.adyen.ipp.cardreader.logging

import com.adyen.ipp.cardreader.api.device.CardReaderChargingState
import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReaderInfo
import com.adyen.ipp.core.ext.asString
import com.adyen.ipp.core.ext.encodeToBase64
import com.adyen.ipp.core.logging.api.Logger
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class ParameterizedCardReaderLoggerImpl(
    private val json: Json,
    private val logger: Logger
) : ParameterizedCardReaderLogger {
    /**
     * Here batteryIsCharging is never null: it is true only when chargingState is
     * CardReaderChargingState.Charging, and false for every other state.
     */
    override fun logConnectedDevice(
        parameterizedCardReaderLogType: ParameterizedCardReaderLogType,
        connectedDevice: CardReaderInfo,
    ) {
        val payload = CardReaderAnalyticsPayload(
            serialNumber = connectedDevice.serialNumber,
            batteryPercentage = connectedDevice.batteryInfo.percentage,
            batteryIsCharging = connectedDevice.chargingState is CardReaderChargingState.Charging,
            currentFirmwareVersion = connectedDevice.firmwareInfo.firmwareVersion,
            currentApplicationFirmwareVersion = connectedDevice.firmwareInfo.applicationVersion,
            currentBluetoothFirmwareVersion = connectedDevice.firmwareInfo.bluetoothVersion,
            connectionInterface = connectedDevice.deviceConnectionType,
            event = parameterizedCardReaderLogType
        )

        val encodedPayload = json.encodeToString(payload).encodeToBase64().asString()
        logger.log(
            ParameterizedCardReaderLog(
                logLevel = parameterizedCardReaderLogType.logLevel,
                description = encodedPayload
            )
        )
    }

    /**
     * Battery values are copied from the arguments as given, so a null from the caller stays null
     * in the payload.
     */
    override fun logMirivoDevice(
        parameterizedCardReaderLogType: ParameterizedCardReaderLogType,
        mirivoCardReaderInfo: MirivoCardReaderInfo,
        batteryPercentage: Int?,
        batteryIsCharging: Boolean?,
    ) {
        // The Mirivo path fills currentFirmwareVersion from firmwareName and takes the connection
        // type from deviceId.
        val payload = CardReaderAnalyticsPayload(
            serialNumber = mirivoCardReaderInfo.serialNumber,
            batteryPercentage = batteryPercentage,
            batteryIsCharging = batteryIsCharging,
            currentFirmwareVersion = mirivoCardReaderInfo.firmwareName,
            currentApplicationFirmwareVersion = mirivoCardReaderInfo.applicationVersion,
            currentBluetoothFirmwareVersion = mirivoCardReaderInfo.bluetoothVersion,
            connectionInterface = mirivoCardReaderInfo.deviceId.deviceConnectionType,
            event = parameterizedCardReaderLogType
        )

        // The encoding and logging match logConnectedDevice, and the level still comes from the
        // log type rather than from the Mirivo data.
        val encodedPayload = json.encodeToString(payload).encodeToBase64().asString()
        logger.log(
            ParameterizedCardReaderLog(
                logLevel = parameterizedCardReaderLogType.logLevel,
                description = encodedPayload
            )
        )
    }
}

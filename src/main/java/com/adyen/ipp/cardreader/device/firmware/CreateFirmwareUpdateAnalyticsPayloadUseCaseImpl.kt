/*
 * Builds a firmware-update analytics record for a connected card reader and returns a callback
 * that updates and logs that record as the update proceeds. createPayload fills the record from
 * the reader info and the target firmware list. It then overrides the battery fields with live
 * readings when they are available. The callback's logEvent stamps the outcome onto the record and
 * logs it as Base64 of its JSON. The record lives in one shared field, so createPayload must run
 * before any callback method, and each call resets the record for the single callback object.
 */
package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.api.device.CardReaderChargingState
import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.device.CardReaderBatteryInfoData
import com.adyen.ipp.cardreader.device.CardReaderConnectionManager
import com.adyen.ipp.cardreader.logging.FirmwareUpdateAnalyticsPayload
import com.adyen.ipp.cardreader.logging.ParameterizedFirmwareLog
import com.adyen.ipp.cardreader.logging.ParameterizedFirmwareLogType
import com.adyen.ipp.core.ext.asString
import com.adyen.ipp.core.ext.encodeToBase64
import com.adyen.ipp.core.logging.api.Logger
import com.github.michaelbull.result.get
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

internal class CreateFirmwareUpdateAnalyticsPayloadUseCaseImpl(
    json: Json,
    private val cardReaderConnectionManager: CardReaderConnectionManager,
    private val logger: Logger
) : CreateFirmwareUpdateAnalyticsPayloadUseCase {

    /**
     * Copies the given Json's settings and turns off explicitNulls, so null payload fields are
     * left out of the encoded JSON instead of being written as null.
     */
    private val json = Json(json, ::configureJson)

    /**
     * Unset until createPayload runs; calling either callback method before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var payload: FirmwareUpdateAnalyticsPayload

    private val parameterizedFirmwareCallback = object : ParameterizedFirmwareCallback {
        override fun reportProgress(progress: Int) {
            payload = payload.copy(batteryPercentage = progress)
        }

        // Each event overwrites result, so the logged record carries only the latest outcome, and
        // it is logged at that outcome's own log level.
        override fun logEvent(parameterizedFirmwareLogType: ParameterizedFirmwareLogType) {
            payload = payload.copy(result = parameterizedFirmwareLogType)
            // Uses the configured instance, not the constructor parameter of the same name
            val stringifiedPayload = this@CreateFirmwareUpdateAnalyticsPayloadUseCaseImpl.json
                .encodeToString(payload)
                .encodeToBase64()
                .asString()

            logger.log(
                ParameterizedFirmwareLog(
                    logLevel = parameterizedFirmwareLogType.logLevel,
                    description = stringifiedPayload
                )
            )
        }
    }

    override fun createPayload(
        firmwares: List<Firmware>,
        connectedDevice: CardReaderInfo
    ): ParameterizedFirmwareCallback {
        // The target versions come from firmwareOfType on the requested list, and result starts as
        // UpdateStarted until logEvent replaces it.
        payload = FirmwareUpdateAnalyticsPayload(
            serialNumber = connectedDevice.serialNumber,
            batteryPercentage = connectedDevice.batteryInfo.percentage,
            batteryIsCharging = connectedDevice.chargingState is CardReaderChargingState.Charging,
            currentFirmwareVersion = connectedDevice.firmwareInfo.firmwareVersion,
            currentApplicationFirmwareVersion = connectedDevice.firmwareInfo.applicationVersion,
            currentBluetoothFirmwareVersion = connectedDevice.firmwareInfo.bluetoothVersion,
            targetFirmwareVersion = firmwares.firmwareOfType(GenericFirmwareType.FIRMWARE),
            targetApplicationFirmwareVersion = firmwares.firmwareOfType(GenericFirmwareType.APPLICATION),
            targetBluetoothFirmwareVersion = firmwares.firmwareOfType(GenericFirmwareType.BLUETOOTH),
            connectionInterface = connectedDevice.deviceConnectionType,
            result = ParameterizedFirmwareLogType.UpdateStarted,
        )
        val radiowallaCardReader = cardReaderConnectionManager.cardReader
        // Live readings from the connected reader take precedence over connectedDevice's battery
        // values; with no reader or a failed read, get() gives null and the earlier values stay.
        val batteryInfo = radiowallaCardReader?.getCurrentBatteryInfo()?.get() as CardReaderBatteryInfoData?
        batteryInfo?.let { info ->
            payload = payload.copy(
                batteryPercentage = info.percentage,
                batteryIsCharging = info.isCharging
            )
        }
        // The same callback instance is returned on every call, so it always works on the payload
        // from the latest createPayload.
        return parameterizedFirmwareCallback
    }

    private fun configureJson(jsonBuilder: JsonBuilder) {
        jsonBuilder.explicitNulls = false
    }
}

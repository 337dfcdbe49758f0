/*
 * Continues a Bluetooth firmware update after the device data update succeeds: it logs that
 * success, then hands over to reconnectAndApply.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import com.adyen.ipp.cardreader.device.firmware.CheckFirmwareVersionsAfterUpdateCallback
import com.adyen.ipp.cardreader.device.firmware.FirmwareData
import com.adyen.ipp.cardreader.device.firmware.ParameterizedFirmwareCallback
import com.adyen.ipp.cardreader.device.firmware.ReconnectAndApplyBluetoothUseCaseImpl
import com.adyen.ipp.cardreader.logging.ParameterizedFirmwareLogType
import kotlinx.coroutines.channels.SendChannel

private suspend inline fun ReconnectAndApplyBluetoothUseCaseImpl.reconnectAfterDeviceDataUpdate(
    callback: ParameterizedFirmwareCallback,
    resultChannel: SendChannel<FirmwareUpdatingState>,
    data: FirmwareData,
    verificationCallback: CheckFirmwareVersionsAfterUpdateCallback,
    device: CardReaderInfo,
) {
    // The event is logged before the reconnect starts, so it is recorded even if reconnectAndApply
    // later fails or suspends.
    callback.logEvent(ParameterizedFirmwareLogType.UpdateDeviceDataSuccess)
    // The same five values are passed on in reconnectAndApply's order, with the callback third
    // rather than first.
    reconnectAndApply(resultChannel, data, callback, verificationCallback, device)
}

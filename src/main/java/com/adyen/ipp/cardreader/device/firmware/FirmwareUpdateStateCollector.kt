/*
 * Translates each Bluetooth firmware update state collected from a flow into a
 * FirmwareUpdatingState sent on the channel, logging through the use case's logger or the callback
 * along the way. On completion it first reconnects through the use case. A successful reconnect
 * hands the firmware versions and a FirmwareUpdateFinishedSender to handleVersionResult; otherwise
 * Finished is sent directly.
 */
package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import com.adyen.ipp.cardreader.device.mirivo.firmware.BluetoothFirmwareUpdateState
import com.adyen.ipp.cardreader.logging.FirmwareLog
import com.adyen.ipp.cardreader.logging.ParameterizedFirmwareLogType
import com.adyen.ipp.cardreader.FirmwareUpdateFinishedSender
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps Bluetooth firmware update states to [FirmwareUpdatingState] events sent to the channel,
 * reconnecting to the device once the update has completed.
 */
internal class FirmwareUpdateStateCollector(
    val channel: SendChannel<FirmwareUpdatingState>,
    val useCase: ReconnectAndApplyBluetoothUseCaseImpl,
    val callback: ParameterizedFirmwareCallback,
    val versionCallback: CheckFirmwareVersionsAfterUpdateCallback

) : FlowCollector<BluetoothFirmwareUpdateState> {
    /**
     * Flow collection routes every emitted state through handleState, so each emission suspends
     * until its channel send (and any reconnect) is done.
     */
    override suspend fun emit(value: BluetoothFirmwareUpdateState) = handleState(value)


    suspend fun handleState(state: BluetoothFirmwareUpdateState) {
        // Updating progress is divided by 100 to give a fraction, e.g. progress 45 becomes 0.45 in
        // UpdatingDevice.
        when (state) {
            is BluetoothFirmwareUpdateState.Updating -> channel.send(FirmwareUpdatingState.UpdatingDevice(state.progress.toDouble() / 100))
            is BluetoothFirmwareUpdateState.BluetoothConnectionRequired -> {
                useCase.logger.log(FirmwareLog.UpdateRequiresBluetooth)
                channel.send(FirmwareUpdatingState.UpdateFailed(true))
            }
            is BluetoothFirmwareUpdateState.OverlapFailure,
            is BluetoothFirmwareUpdateState.GoodixFailure -> {
                // OverlapFailure shares this branch, so it is also logged under the GoodixFailure
                // event type.
                callback.logEvent(ParameterizedFirmwareLogType.GoodixFailure)
                channel.send(FirmwareUpdatingState.UpdateFailed(true))
            }
            is BluetoothFirmwareUpdateState.Completed -> {
                val reconnectResult = useCase.reconnectToLastDevice()
                // Only a Success result carries the battery percentage and firmware versions; the
                // battery level is reported before version checking starts.
                if (reconnectResult is ReconnectResultWrapper.Success) {
                    callback.reportProgress(reconnectResult.batteryPercentage)
                    ReconnectAndApplyBluetoothUseCaseImpl.handleVersionResult(
                        channel,
                        reconnectResult.firmwareVersions,
                        callback,
                        versionCallback,
                        FirmwareUpdateFinishedSender(
                            callback,
                            channel,
                            reconnectResult,
                        )
                    )
                } else {
                    // A reconnect that is not a Success still logs UpdateFinished and sends
                    // Finished with the reconnect result rather than an UpdateFailed state.
                    callback.logEvent(ParameterizedFirmwareLogType.UpdateFinished)
                    channel.send(FirmwareUpdatingState.Finished(reconnectResult.result))
                }
            }
            is BluetoothFirmwareUpdateState.GenericFailure -> {
                callback.logEvent(ParameterizedFirmwareLogType.GenericFailure)
                channel.send(FirmwareUpdatingState.UpdateFailed(false))
            }
        }
    }
}

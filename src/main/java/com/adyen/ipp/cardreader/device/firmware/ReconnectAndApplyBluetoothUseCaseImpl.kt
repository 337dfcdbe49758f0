/*
 * Runs the step that follows a firmware transfer. If device data files were sent, it reconnects to
 * the last connected reader and checks the firmware versions that reader reports. Then, for a
 * reader connected over Bluetooth that has Bluetooth update files, it runs the Bluetooth update.
 * Each outcome reaches the caller as a FirmwareUpdatingState sent on the given channel, with log
 * events sent through the firmware callback. reconnectToLastDevice turns the connection result
 * into a ReconnectResultWrapper, and handleVersionResult decides whether to continue or to send a
 * failed state.
 */
package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.cardreader.api.device.CardReaderDiscoveredInfo
import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateReconnectResult
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import com.adyen.ipp.cardreader.device.mirivo.firmware.domain.BluetoothUpdateUseCase
import com.adyen.ipp.cardreader.device.mirivo.firmware.domain.ConnectToLastConnectedDeviceUseCase
import com.adyen.ipp.cardreader.logging.FirmwareLog
import com.adyen.ipp.cardreader.logging.ParameterizedFirmwareLogType
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import kotlinx.coroutines.channels.SendChannel

/**
 * In applyBluetoothUpdate, this instance is passed to FirmwareUpdateStateCollector as useCase, so
 * the collector holds a reference back to it.
 */
internal class ReconnectAndApplyBluetoothUseCaseImpl(
    private val bluetoothUpdateUseCase: BluetoothUpdateUseCase,
    private val connectToLastConnectedDeviceUseCase: ConnectToLastConnectedDeviceUseCase,
    internal val logger: Logger,
) : ReconnectAndApplyBluetoothUseCase {

    override suspend fun reconnectAndApply(
        firmwareUpdateChannel: SendChannel<FirmwareUpdatingState>,
        firmwareData: FirmwareData,
        firmwareCallback: ParameterizedFirmwareCallback,
        checkFirmwareVersionsCallback: CheckFirmwareVersionsAfterUpdateCallback,
        cardReaderInfo: CardReaderInfo,
    ) {
        val deviceDataBytes = firmwareData.deviceUpdateFilesByteArray

        // A null array and a zero-length array both count as no device data, so no reconnection is
        // attempted and control goes straight to the Bluetooth step. Otherwise the reader is
        // reconnected, and its versions may be checked, before the Bluetooth step.
        if (deviceDataBytes == null || deviceDataBytes.isEmpty()) {
            logger.log(FirmwareLog.SkippingDeviceDataUpdate)
            applyBluetoothUpdate(
                firmwareUpdateChannel = firmwareUpdateChannel,
                firmwareData = firmwareData,
                firmwareCallback = firmwareCallback,
                checkFirmwareVersionsCallback = checkFirmwareVersionsCallback,
                cardReaderInfo = cardReaderInfo,
            )
        } else {
            reconnectAfterDeviceDataUpdate(
                firmwareUpdateChannel = firmwareUpdateChannel,
                firmwareData = firmwareData,
                firmwareCallback = firmwareCallback,
                checkFirmwareVersionsCallback = checkFirmwareVersionsCallback,
                cardReaderInfo = cardReaderInfo,
            )
        }
    }

    internal suspend fun reconnectToLastDevice(): ReconnectResultWrapper {
        // isDevicePoweredOn is passed to the connect use case as a function reference.
        val result = connectToLastConnectedDeviceUseCase(::isDevicePoweredOn)
        val exception = result.exceptionOrNull()
        // Any exception becomes the plain Failure object, so its details are dropped here. Because
        // the exception is null at this point, getOrThrow below cannot throw.
        if (exception == null) {
            val content = result.getOrThrow()
            return ReconnectResultWrapper.Success(
                serialNumber = content.serialNumber,
                batteryPercentage = content.batteryInfo.percentage,
                firmwareVersions = FirmwareVersions(
                    applicationVersion = content.firmwareInfo.applicationVersion,
                    firmwareVersion = content.firmwareInfo.firmwareVersion,
                    bluetoothVersion = content.firmwareInfo.bluetoothVersion,
                ),
                connectionType = content.deviceConnectionType
            )
        } else {
            return ReconnectResultWrapper.Failure
        }
    }

    /**
     * The else-if can only be reached with a Bluetooth connection, so there shouldUpdateBluetooth
     * reduces to "bluetoothUpdateFiles is not empty". Both branches that skip the update log
     * UpdateFinished and send Finished(Success).
     */
    private suspend fun applyBluetoothUpdate(
        firmwareUpdateChannel: SendChannel<FirmwareUpdatingState>,
        firmwareData: FirmwareData,
        firmwareCallback: ParameterizedFirmwareCallback,
        checkFirmwareVersionsCallback: CheckFirmwareVersionsAfterUpdateCallback,
        cardReaderInfo: CardReaderInfo,
    ) {
        val shouldUpdateBluetooth = firmwareData.bluetoothUpdateFiles.isNotEmpty()
                && cardReaderInfo.deviceConnectionType == DeviceConnectionType.Bluetooth

        if (cardReaderInfo.deviceConnectionType != DeviceConnectionType.Bluetooth) {
            // the reader is not connected over bluetooth, so the bluetooth update is skipped
            firmwareCallback.logEvent(ParameterizedFirmwareLogType.UpdateFinished)
            firmwareUpdateChannel.send(FirmwareUpdatingState.Finished(FirmwareUpdateReconnectResult.Success))
        } else if (shouldUpdateBluetooth) {
            logger.log(FirmwareLog.BluetoothUpdateStarted)
            val flow = bluetoothUpdateUseCase.invoke(firmwareData.bluetoothUpdateFiles)
            // collect suspends until the update flow completes. The collector receives the channel
            // and both callbacks, so any later states come from it, and this method sends nothing
            // further.
            flow.collect(
                FirmwareUpdateStateCollector(
                    channel = firmwareUpdateChannel,
                    useCase = this,
                    callback = firmwareCallback,
                    versionCallback = checkFirmwareVersionsCallback
                )
            )
        } else {
            // CONNECTED VIA BT without firmwares to update
            firmwareCallback.logEvent(ParameterizedFirmwareLogType.UpdateFinished)
            firmwareUpdateChannel.send(FirmwareUpdatingState.Finished(FirmwareUpdateReconnectResult.Success))
        }
    }

    @Suppress("LongMethod")
    private suspend fun reconnectAfterDeviceDataUpdate(
        firmwareUpdateChannel: SendChannel<FirmwareUpdatingState>,
        firmwareData: FirmwareData,
        firmwareCallback: ParameterizedFirmwareCallback,
        checkFirmwareVersionsCallback: CheckFirmwareVersionsAfterUpdateCallback,
        cardReaderInfo: CardReaderInfo,
    ) {
        // This is the same condition as in applyBluetoothUpdate. Here it decides what a failed
        // reconnect means, and whether the version check runs.
        val shouldUpdateBluetooth = firmwareData.bluetoothUpdateFiles.isNotEmpty()
                && cardReaderInfo.deviceConnectionType == DeviceConnectionType.Bluetooth

        val reconnectResult = reconnectToLastDevice()
        when (reconnectResult) {
            is ReconnectResultWrapper.Failure -> {
                // A pending Bluetooth update cannot run without a connection, so the update is
                // reported as failed. With nothing left to apply, the device data update still
                // counts as finished, but it carries the reconnect Failure result.
                val newState: FirmwareUpdatingState = if (shouldUpdateBluetooth) {
                    firmwareCallback.logEvent(
                        ParameterizedFirmwareLogType.BluetoothUpdateAvailableReconnectFailure
                    )
                    logger.d(
                        "ReconnectAndApplyBluetoothUseCase",
                        "Bluetooth update available but Reconnection failed"
                    )
                    FirmwareUpdatingState.UpdateFailed(needsBluetoothRecovery = false)
                } else {
                    firmwareCallback.logEvent(ParameterizedFirmwareLogType.UpdateSuccessReconnectFailed)
                    FirmwareUpdatingState.Finished(FirmwareUpdateReconnectResult.Failure)
                }
                firmwareUpdateChannel.send(newState)
            }

            is ReconnectResultWrapper.Success -> {
                // The reconnected reader's battery percentage is the value handed to
                // reportProgress.
                firmwareCallback.reportProgress(reconnectResult.batteryPercentage)
                // When a Bluetooth update is pending, the version check is skipped and the update
                // is applied directly.
                if (shouldUpdateBluetooth) {
                    firmwareCallback.logEvent(ParameterizedFirmwareLogType.UpdateDeviceDataSuccess)
                    applyBluetoothUpdate(
                        firmwareUpdateChannel = firmwareUpdateChannel,
                        firmwareData = firmwareData,
                        firmwareCallback = firmwareCallback,
                        checkFirmwareVersionsCallback = checkFirmwareVersionsCallback,
                        cardReaderInfo = cardReaderInfo
                    )
                } else {
                    // Example: a reader connected by a non-Bluetooth link has device data,
                    // reconnects, and its check returns Full. The continuation then logs
                    // UpdateDeviceDataSuccess and calls applyBluetoothUpdate. That method takes
                    // its non-Bluetooth branch and sends Finished(Success). Because
                    // shouldUpdateBluetooth is false on this path, the continuation always ends in
                    // one of the two skip branches.
                    handleVersionResult(
                        channel = firmwareUpdateChannel,
                        versions = reconnectResult.firmwareVersions,
                        firmwareCallback = firmwareCallback,
                        checkFirmwareVersionsCallback = checkFirmwareVersionsCallback,
                        continuation = {
                            firmwareCallback.logEvent(ParameterizedFirmwareLogType.UpdateDeviceDataSuccess)
                            applyBluetoothUpdate(
                                firmwareUpdateChannel = firmwareUpdateChannel,
                                firmwareData = firmwareData,
                                firmwareCallback = firmwareCallback,
                                checkFirmwareVersionsCallback = checkFirmwareVersionsCallback,
                                cardReaderInfo = cardReaderInfo
                            )
                        },
                    )
                }
            }
        }
    }

    companion object {
        /**
         * This is the predicate handed to the reconnect use case in reconnectToLastDevice.
         */
        fun isDevicePoweredOn(info: CardReaderDiscoveredInfo) = info.isDevicePoweredOn

        /**
         * Only a Full result runs continuation. The two other results shown each log their own
         * event and send UpdateFailed with needsBluetoothRecovery false, and continuation is not
         * called for them.
         */
        suspend fun handleVersionResult(
            channel: SendChannel<FirmwareUpdatingState>,
            versions: FirmwareVersions,
            firmwareCallback: ParameterizedFirmwareCallback,
            checkFirmwareVersionsCallback: CheckFirmwareVersionsAfterUpdateCallback,
            continuation: suspend () -> Unit,
        ) {
            when (checkFirmwareVersionsCallback.checkVersions(versions)) {
                FirmwareVersionsUpdateResult.Full -> continuation()

                FirmwareVersionsUpdateResult.SomeSoftwareWasNotApplied -> {
                    firmwareCallback.logEvent(ParameterizedFirmwareLogType.VersionsPartiallyApplied)
                    channel.send(FirmwareUpdatingState.UpdateFailed(needsBluetoothRecovery = false))
                }

                FirmwareVersionsUpdateResult.VersionsTheSameAsBeforeUpdate -> {
                    firmwareCallback.logEvent(
                        ParameterizedFirmwareLogType.VersionsTheSameBeforeAndAfterUpdate
                    )
                    channel.send(FirmwareUpdatingState.UpdateFailed(needsBluetoothRecovery = false))
                }
            }
        }
    }
}

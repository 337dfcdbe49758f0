/*
 * Builds a cold flow of firmware update states for a card reader and runs a fixed pipeline in it:
 * get the firmware list, build an analytics callback and a version-check callback, fetch the
 * update data, apply the firmwares, then reconnect and apply Bluetooth. Each use case receives the
 * flow's SendChannel, so the states they produce go straight to the collector. Each later step
 * runs only if the step before it succeeded.
 */
package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateException
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import com.adyen.ipp.cardreader.logging.ParameterizedFirmwareLogType
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.methodCall
import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/** Default orchestrator for the device firmware update. */
@JvmSuppressWildcards
internal class OnlineDeviceFirmwareUpdateOrchestrator(
    private val traceParentPspReferenceRepositoryHelper: TraceParentPspReferenceRepositoryHelper,
    private val getFirmwareListUseCase: GetFirmwareListUseCase,
    private val createFirmwareUpdateAnalyticsPayloadUseCase: CreateFirmwareUpdateAnalyticsPayloadUseCase,
    private val checkFirmwareVersionsAfterUpdateCallbackFactory: CheckFirmwareVersionsAfterUpdateCallbackFactory,
    private val getFirmwareUpdateDataUseCase: GetFirmwareUpdateDataUseCase,
    private val applyDeviceFirmwaresUseCase: ApplyDeviceFirmwaresUseCase,
    private val reconnectAndApplyBluetoothUseCase: ReconnectAndApplyBluetoothUseCase,
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val logger: Logger
) : DeviceFirmwareUpdateOrchestrator {

    /**
     * The reset and the log call run when observeUpdates is called, not when the flow is
     * collected; the channelFlow body runs again for each collection.
     */
    override fun observeUpdates(cardReaderInfo: CardReaderInfo?): Flow<FirmwareUpdatingState> {
        traceParentPspReferenceRepositoryHelper.reset()
        logger.methodCall("OnlineDeviceFirmwareUpdateOrchestrator", "invoke")
        return channelFlow {
            // With no reader, the flow emits a single NotStarted state carrying
            // DeviceIsNotConnectedException and completes without calling any use case.
            if (cardReaderInfo == null) {
                send(FirmwareUpdatingState.NotStarted(FirmwareUpdateException.DeviceIsNotConnectedException()))
                return@channelFlow
            }
            runUpdate(cardReaderInfo)
        }
    }

    // Fetches the firmware data, applies it and, if that succeeded, reconnects and applies Bluetooth.
    internal suspend fun SendChannel<FirmwareUpdatingState>.runUpdate(cardReaderInfo: CardReaderInfo) {
        val firmwareList = getFirmwareListUseCase.getFirmwareList(cardReaderInfo)
        val callback = createFirmwareUpdateAnalyticsPayloadUseCase.createPayload(
            firmwareList,
            cardReaderInfo
        )
        // UpdateStarted is logged before any data is fetched, through the same callback that every
        // later step receives.
        callback.logEvent(ParameterizedFirmwareLogType.UpdateStarted)
        // Built up front, but only the Bluetooth step uses it.
        val versionCallback = checkFirmwareVersionsAfterUpdateCallbackFactory.createCallback(firmwareList, cardReaderInfo)
        val firmwareDataResult = with(getFirmwareUpdateDataUseCase) {
            updateFirmwareData(this@runUpdate, firmwareList, callback)
        }
        // On a failed fetch this method sends nothing itself and ends the flow.
        if (!firmwareDataResult.isOk) {
            return
        }
        val firmwareData = firmwareDataResult.value
        val applied = with(applyDeviceFirmwaresUseCase) {
            applyFirmwares(this@runUpdate, firmwareData, callback)
        }
        // The Bluetooth step runs only when applyFirmwares returns true; a false result ends the
        // flow here.
        if (applied) {
            // with brings the use case into scope; its states go to this flow's channel.
            with(reconnectAndApplyBluetoothUseCase) {
                reconnectAndApply(this@runUpdate, firmwareData, callback, versionCallback, cardReaderInfo)
            }
        }
    }
}

/*
 * Applies firmware data supplied by a data manager to a card reader, then reconnects to finish the
 * Bluetooth step. The versions to check against must be set before the flow from observeUpdates is
 * collected, because they are read only when collection starts. Each collection runs one pass of
 * runUpdate, which sends its updating states to the flow's channel.
 */
package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

internal class OfflineDeviceFirmwareUpdateOrchestratorImpl(
    internal val dataManager: OfflineFirmwareDataManager?,
    private val checkFirmwareVersionsAfterUpdateCallbackFactory: CheckFirmwareVersionsAfterUpdateCallbackFactory,
    private val applyDeviceFirmwaresUseCase: ApplyDeviceFirmwaresUseCase,
    private val reconnectAndApplyBluetoothUseCase: ReconnectAndApplyBluetoothUseCase,
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val logger: Logger,
) : OfflineDeviceFirmwareUpdateOrchestrator {

    /**
     * Stays null until setOfflineFirmwareVersions is called. While it is null, any collected flow
     * ends empty.
     */
    internal var offlineFirmwareVersions: OfflineFirmwareVersions? = null

    override fun observeUpdates(cardReaderInfo: CardReaderInfo?): Flow<FirmwareUpdatingState> {
        return channelFlow {
            // With no reader, no versions, no data manager or no data, the flow completes empty
            // and nothing is applied.
            val info = cardReaderInfo ?: return@channelFlow
            val versions = offlineFirmwareVersions ?: return@channelFlow
            val manager = dataManager ?: return@channelFlow
            runUpdate(
                this@OfflineDeviceFirmwareUpdateOrchestratorImpl,
                manager,
                info,
                versions,
                this,
            )
        }
    }

    override fun setOfflineFirmwareVersions(offlineFirmwareVersions: OfflineFirmwareVersions) {
        this.offlineFirmwareVersions = offlineFirmwareVersions
    }

    /**
     * Dependencies are read from the orchestrator argument, not from this instance.
     */
    internal suspend fun runUpdate(
        orchestrator: OfflineDeviceFirmwareUpdateOrchestratorImpl,
        dataManager: OfflineFirmwareDataManager,
        cardReaderInfo: CardReaderInfo,
        offlineFirmwareVersions: OfflineFirmwareVersions,
        updatingStateChannel: SendChannel<FirmwareUpdatingState>,
    ) {
        val callback =
            orchestrator.checkFirmwareVersionsAfterUpdateCallbackFactory.createCallback(
                offlineFirmwareVersions,
                cardReaderInfo,
            )
        // With no firmware data, this returns before any state is sent, so the flow completes
        // empty.
        val firmwareData = dataManager.getFirmwareData() ?: return

        // The no-op dummyCallback discards progress and log events here. Only the version-check
        // callback built above reaches the reconnect step.
        val firmwaresApplied =
            orchestrator.applyDeviceFirmwaresUseCase.applyFirmwares(
                updatingStateChannel,
                firmwareData,
                dummyCallback,
            )

        // Reconnection and the Bluetooth apply run only when applyFirmwares reports success.
        if (firmwaresApplied) {
            orchestrator.reconnectAndApplyBluetoothUseCase.reconnectAndApply(
                updatingStateChannel,
                firmwareData,
                dummyCallback,
                callback,
                cardReaderInfo,
            )
        }
    }
}

/*
 * Runs a firmware update only when the firmware data carries a non-empty byte array. Each state
 * from FirmwareUpdateUseCase is relayed through a channelFlow into a ChannelStateCollector2 built
 * on sendChannel.
 */
package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.device.mirivo.firmware.domain.FirmwareUpdateUseCase
import com.adyen.ipp.cardreader.ChannelStateCollector2
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import com.adyen.ipp.core.logging.api.Logger

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow

/**
 * Use Case that is expected to process firmware updates and send feedback to [sendChannel].
 * Any errors during firmware update are expected to be sent to [firmwareCallback].
 */
internal class ApplyDeviceFirmwaresUseCaseImpl(
    internal val firmwareUpdateUseCase: FirmwareUpdateUseCase,
    internal val logger: Logger,
) : ApplyDeviceFirmwaresUseCase {

    override suspend fun applyFirmwares(
        sendChannel: SendChannel<FirmwareUpdatingState>,
        firmwareData: FirmwareData,
        firmwareCallback: ParameterizedFirmwareCallback
    ): Boolean {
        val firmwares: ByteArray? = firmwareData.deviceUpdateFilesByteArray
        // Null or empty data skips the update entirely, and the result then depends only on
        // whether sendChannel is still open.
        if (firmwares?.isNotEmpty() == true) {
            channelFlow {
                firmwareUpdateUseCase.updateFirmware(firmwares).collect { send(it) }
            }.catch {
                // An upstream failure is reported through sendOnError and then ends the flow
                // normally, so applyFirmwares does not rethrow it.
                firmwareCallback sendOnError it
            }.collect(
                ChannelStateCollector2<Any?>(sendChannel)
            )
        }
        return !sendChannel.isClosedForSend
    }
}

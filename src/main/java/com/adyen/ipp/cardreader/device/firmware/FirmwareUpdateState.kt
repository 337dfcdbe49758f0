package com.adyen.ipp.cardreader.device.firmware

/**
 * The steps of a dock firmware check: checking, nothing newer, a failure, or an update being
 * run from [Update.initialStep].
 */
internal sealed interface FirmwareUpdateState {
    data object CheckingForUpdates : FirmwareUpdateState
    data object NoFirmwareUpdatesAvailable : FirmwareUpdateState
    data class Failure(val error: Throwable) : FirmwareUpdateState
    data class Update(
        val availableUpdate: AvailableDockFirmwareUpdateImpl,
        val initialStep: UpdateProgressEvent.Step,
    ) : FirmwareUpdateState
}

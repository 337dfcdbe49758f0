package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.api.device.dock.DockState

/**
 * Where a device stands with a firmware: running it, or still to take it, offered or (when the
 * firmware is forced) required, at [UpdateAvailable.version]/[Required.version].
 */
internal sealed interface FirmwareStatus {
    data object UpToDate : FirmwareStatus

    data class UpdateAvailable(val version: String) : FirmwareStatus

    data class Required(val version: String) : FirmwareStatus
}

/** The status of [firmware] on a connected dock, from the firmware version the dock reports. */
internal fun DockState.Connected.getFirmwareStatus(firmware: Firmware): FirmwareStatus = when {
    firmwareVersion == firmware.version -> FirmwareStatus.UpToDate
    firmware.forcedFrom != null -> FirmwareStatus.Required(firmware.version)
    else -> FirmwareStatus.UpdateAvailable(firmware.version)
}

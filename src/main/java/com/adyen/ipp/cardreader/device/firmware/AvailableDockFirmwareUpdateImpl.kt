package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.api.device.dock.firmware.AvailableDockFirmwareUpdate
import kotlinx.parcelize.Parcelize

/**
 * A dock firmware newer than the dock's, by the id the firmware repository knows it under.
 */
@Parcelize
internal data class AvailableDockFirmwareUpdateImpl(val firmwareId: Int) : AvailableDockFirmwareUpdate

/*
 * Defines the remote log entries emitted during firmware updates, as a sealed hierarchy where each
 * subtype fixes its level and description text. Every entry shares the same "FirmwareUpdate"
 * category, and takes its date when the instance is created. Parameterised steps are data classes
 * that build their description eagerly from the data passed in. Fixed steps are data objects, so
 * repeated logging of the same step reuses one instance.
 */
package com.adyen.ipp.cardreader.logging

import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.device.firmware.Firmware
import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.RemoteLog
import java.time.Instant

sealed class FirmwareLog(override val level: LogLevel, override val description: String) : RemoteLog {

    /**
     * Set once per instance. For the data objects below this happens on first access, so later
     * logs of the same object carry that first timestamp.
     */
    override val date: Instant = Instant.now()
    override val category: String = "FirmwareUpdate"

    data object StartAllFirmwareUpdates : FirmwareLog(LogLevel.Info, "StartAllFirmwareUpdates")
    /**
     * The text is built at construction from the reader's firmware info, e.g.
     * "FirmwareVersionsBeforeUpdate- Firmware: a, Application: b, Bluetooth: c".
     */
    data class FirmwareVersions(
        val cardReaderInfo: CardReaderInfo,
    ) : FirmwareLog(
            LogLevel.Info,
            "FirmwareVersionsBeforeUpdate- " +
                "Firmware: ${cardReaderInfo.firmwareInfo.firmwareVersion}, " +
                "Application: ${cardReaderInfo.firmwareInfo.applicationVersion}, " +
                "Bluetooth: ${cardReaderInfo.firmwareInfo.bluetoothVersion}",
        )

    /**
     * Type and version are separated only by a space, with no comma.
     */
    data class FirmwaresAvailable(
        val firmware: Firmware,
    ) : FirmwareLog(
            LogLevel.Info,
            "FirmwaresAvailableFromBackend- " +
                "Type: ${firmware.type} " +
                "Version: ${firmware.version}",
        )

    data object UpdateRequiresBluetooth : FirmwareLog(LogLevel.Info, "UpdateRequiresBluetooth")
    data object BluetoothUpdateStarted : FirmwareLog(LogLevel.Info, "BluetoothUpdateStarted")
    data object StartDockFirmwareUpdate : FirmwareLog(LogLevel.Info, "StartDockFirmwareUpdate")
    data object SkippingDeviceDataUpdate : FirmwareLog(LogLevel.Info, "SkippingDeviceDataUpdate")
    /**
     * This and FileReadingError are the only Error-level entries; every other entry logs at Info.
     */
    data object SendingDockDataError: FirmwareLog(LogLevel.Error, "SendingDockDataError")
    data object FileAlreadyExists: FirmwareLog(LogLevel.Info, "FileAlreadyExists")
    data object FileStartDownloading: FirmwareLog(LogLevel.Info, "FileStartDownloading")
    data object FileDownloadSuccess: FirmwareLog(LogLevel.Info, "FileDownloadSuccess")
    data object FileReadingError: FirmwareLog(LogLevel.Error, "FileReadingError")
    data object FileMergingBothFWAndApp: FirmwareLog(LogLevel.Info, "FileMergingBothFWAndApp")
    data object FileMergingOnlyFW: FirmwareLog(LogLevel.Info, "FileMergingOnlyFW")
    data object FileMergingOnlyApp: FirmwareLog(LogLevel.Info, "FileMergingOnlyApp")

    data object DockUpdateFinished : FirmwareLog(LogLevel.Info, "DockUpdateFinished")
}

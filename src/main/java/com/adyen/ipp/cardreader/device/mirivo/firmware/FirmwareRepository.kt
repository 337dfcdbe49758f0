package com.adyen.ipp.cardreader.device.mirivo.firmware

import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.api.internal.configuration.ConfigurationError
import com.adyen.ipp.cardreader.api.device.dock.DockType
import com.adyen.ipp.cardreader.device.firmware.Firmware
import com.github.michaelbull.result.Result
import io.ktor.client.content.ProgressListener
import io.ktor.client.statement.HttpResponse

internal interface FirmwareRepository {

    /**
     * Checks if there is new firmware available for the connected device.
     *
     * @param versions Firmware versions of the connected device.
     * @param connectionType The connection type of the connected device.
     */
    suspend fun calculateAvailableUpdates(
        deviceVersions: DeviceFirmwareVersions,
        connectionType: DeviceConnectionType,
    ): Result<List<Firmware>, FirmwareError>

    /**
     * Fetches the firmware with the given remote id.
     */
    suspend fun fetchFirmwareById(id: Int): Firmware?

    /**
     * Fetches a firmware version for the given [DockType] and version.
     */
    suspend fun fetchFirmwareForDock(dockType: DockType, firmwareVersion: String): Result<Firmware?, FirmwareError>

    suspend fun downloadFirmware(url: String, progressListener: ProgressListener): Result<HttpResponse, FirmwareDownloadError>

    /**
     * Possible errors when [checking for a new firmware update][calculateAvailableUpdates].
     */
    sealed class FirmwareError : Exception {

        // There is only a no-argument constructor, so no message or cause is attached to these
        // errors.
        constructor() : super()

        class SnapshotNotReady : FirmwareError()
        // The ConfigurationError is only a constructor parameter and is not kept as a property.
        class SnapshotError(error: ConfigurationError) : FirmwareError()
    }

    sealed interface FirmwareState {
        data class Available(
            val firmware: List<Firmware>,
        ) : FirmwareState

        /**
         * Only a SnapshotError can be carried here, so SnapshotNotReady has no matching state.
         */
        data class Error(val error: FirmwareError.SnapshotError) : FirmwareState
    }
}

/*
 * Decides which firmware images a reader or dock should get by comparing remote offers with the
 * versions the device reports, and downloads a chosen image. The three lookup methods each call
 * loadFirmwareState, which turns configuration entries into Firmware through toFirmware and drops
 * entries it cannot map. Each method then filters that list in its own way: by id, by dock type,
 * or by a version check per type. Firmware and application types go through isNewerVersion, while
 * Bluetooth types compare the version strings directly and also need a Bluetooth connection. A
 * snapshot failure comes back as a FirmwareError, and a download failure is mapped to a
 * FirmwareDownloadError.
 */
package com.adyen.ipp.cardreader.device.mirivo.firmware

import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.api.internal.configuration.ConfigurationHandler
import com.adyen.ipp.api.internal.configuration.MirivoPaymentInterfaceModel
import com.adyen.ipp.api.internal.payment.data.api.CheckoutPosApi
import com.adyen.ipp.cardreader.api.device.dock.DockType
import com.adyen.ipp.cardreader.device.firmware.Firmware
import com.adyen.ipp.cardreader.device.firmware.FirmwareType
import com.adyen.ipp.cardreader.device.firmware.GenericFirmwareType
import com.adyen.ipp.configuration.model.MirivoPaymentInterfaceFirmwareModel
import com.adyen.ipp.configuration.model.RemoteFirmwareType
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.networking.api.model.ApiError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.getOrElse
import com.github.michaelbull.result.mapError
import io.ktor.client.content.ProgressListener
import io.ktor.client.statement.HttpResponse

/**
 * Firmware offers are rebuilt from a fresh configuration snapshot on every call, using only the
 * first Mirivo payment interface in it.
 */
internal class FirmwareRepositoryImpl(
    private val configurationHandler: ConfigurationHandler,
    private val checkoutPosApi: CheckoutPosApi,
    private val logger: Logger,
) : FirmwareRepository {

    /**
     * A snapshot failure and an unknown id both give null here, so callers cannot tell them apart.
     * If several entries share an id, the first in configuration order wins.
     */
    override suspend fun fetchFirmwareById(id: Int): Firmware? {
        val firmwareState = loadFirmwareState()
        if (firmwareState is FirmwareRepository.FirmwareState.Available) {
            return firmwareState.firmware.firstOrNull { firmware ->
                firmware.id == id
            }
        }

        return null
    }

    override suspend fun fetchFirmwareForDock(
        dockType: DockType,
        firmwareVersion: String
    ): Result<Firmware?, FirmwareRepository.FirmwareError> {
        return when (val firmwareState = loadFirmwareState()) {
            is FirmwareRepository.FirmwareState.Available -> {
                // DockPrinter maps to DOCK_PRINTER, and every other dock type falls back to DOCK.
                val firmwareType = when (dockType) {
                    DockType.DockPrinter -> FirmwareType.DOCK_PRINTER
                    else -> FirmwareType.DOCK
                }

                // Only the first offer of the matching type is considered; any later offers of the
                // same type are ignored.
                val firmware = firmwareState.firmware.firstOrNull { firmware ->
                    firmware.type == firmwareType
                }

                // Ok(null) covers both cases: no offer of that type, and an offer that
                // isNewerVersion does not find newer than the dock's version.
                return if (firmware != null && isNewerVersion(
                        firmware.version,
                        firmwareVersion
                    )
                ) {
                    Ok(firmware)
                } else {
                    Ok(null)
                }
            }
            is FirmwareRepository.FirmwareState.Error -> return Err(firmwareState.error)
        }
    }

    override suspend fun calculateAvailableUpdates(
        deviceVersions: DeviceFirmwareVersions,
        connectionType: DeviceConnectionType
    ): Result<List<Firmware>, FirmwareRepository.FirmwareError> {
        return when (val firmwareState = loadFirmwareState()) {
            is FirmwareRepository.FirmwareState.Available -> {
                // The result is ordered by the natural ordering of type, and each offer is kept or
                // dropped on its own.
                Ok(firmwareState.firmware
                    .sortedBy { it.type }
                    .mapNotNull { firmware ->
                        val version = when (firmware.type) {
                            FirmwareType.SCR_FIRMWARE, FirmwareType.SCRP_FIRMWARE -> deviceVersions.firmwareVersion
                            FirmwareType.SCR_APPLICATION, FirmwareType.SCRP_APPLICATION -> deviceVersions.applicationVersion
                            FirmwareType.SCR_BLUETOOTH, FirmwareType.SCR_BLUETOOTH_SECONDARY, FirmwareType.SCRP_BLUETOOTH, FirmwareType.SCRP_BLUETOOTH_SECONDARY -> deviceVersions.bluetoothVersion
                            else -> ""
                        }

                        // A reader that reports an empty version for a component is never offered
                        // an update for it.
                        val updateAvailable = version.isNotEmpty() && when {
                            // Readers on application 3.1.x.x / 3.01.x.x only take the SCRP firmware types
                            "^3\\.0?1\\.\\d+\\.\\d+$".toRegex().matches(deviceVersions.applicationVersion) -> when (firmware.type) {
                                FirmwareType.SCRP_FIRMWARE, FirmwareType.SCRP_APPLICATION -> isNewerVersion(firmware.version, version)
                                FirmwareType.SCRP_BLUETOOTH, FirmwareType.SCRP_BLUETOOTH_SECONDARY -> {
                                    // This is a plain lexicographic String comparison, not
                                    // isNewerVersion. An update is offered only when the reader is
                                    // connected over Bluetooth.
                                    firmware.version > version && (connectionType == DeviceConnectionType.Bluetooth)
                                }
                                else -> false
                            }
                            else -> when (firmware.type) {
                                FirmwareType.SCR_FIRMWARE, FirmwareType.SCR_APPLICATION -> {
                                    isNewerVersion(firmware.version, version)
                                }
                                FirmwareType.SCR_BLUETOOTH, FirmwareType.SCR_BLUETOOTH_SECONDARY -> {
                                    // Same rule as the SCRP Bluetooth branch: lexicographic
                                    // comparison, and only over a Bluetooth connection.
                                    firmware.version > version && (connectionType == DeviceConnectionType.Bluetooth)
                                }
                                else -> false
                            }
                        }

                        if (updateAvailable) firmware else null
                    })
            }
            is FirmwareRepository.FirmwareState.Error -> Err(firmwareState.error)
        }
    }

    /**
     * A successful HttpResponse passes through unchanged. A secure channel authentication failure
     * becomes FirmwareAuthError carrying the authentication error, and every other ApiError is
     * wrapped in FirmwareApiError.
     */
    override suspend fun downloadFirmware(
        url: String,
        progressListener: ProgressListener
    ): Result<HttpResponse, FirmwareDownloadError> {
        return checkoutPosApi.firmware(url, progressListener)
            .mapError {
                when (it) {
                    is ApiError.SecureChannelAuthenticationError -> FirmwareDownloadError.FirmwareAuthError(
                        it.authenticationError
                    )
                    else -> FirmwareDownloadError.FirmwareApiError(it)
                }
            }
    }

    internal suspend fun loadFirmwareState(): FirmwareRepository.FirmwareState {
        // getOrElse is inline, so this return leaves loadFirmwareState itself with an Error, and
        // the rest of the method is skipped.
        val snapshot = configurationHandler.fetch().getOrElse { error ->
            return FirmwareRepository.FirmwareState.Error(FirmwareRepository.FirmwareError.SnapshotError(error))
        }

        val model = snapshot.paymentInterfaces.filterIsInstance<MirivoPaymentInterfaceModel>()
        // A missing Mirivo interface or missing versions gives Available with an empty list, not
        // an error.
        val firmwares = model.firstOrNull()?.versions?.mapNotNull { it.toFirmware() } ?: emptyList()
        return FirmwareRepository.FirmwareState.Available(firmwares)
    }

    /**
     * Returns null for an unrecognised category or a missing version, download URL or checksum,
     * and mapNotNull in loadFirmwareState drops those entries. forcedFrom is copied as it stands,
     * with no null check.
     */
    private fun MirivoPaymentInterfaceFirmwareModel.toFirmware(): Firmware? {
        val firmwareType = when (category) {
            RemoteFirmwareType.SCR_FIRMWARE -> FirmwareType.SCR_FIRMWARE
            RemoteFirmwareType.SCR_APPLICATION -> FirmwareType.SCR_APPLICATION
            RemoteFirmwareType.SCR_BLUETOOTH -> FirmwareType.SCR_BLUETOOTH
            RemoteFirmwareType.SCR_BLUETOOTH_SECONDARY -> FirmwareType.SCR_BLUETOOTH_SECONDARY
            RemoteFirmwareType.DOCK -> FirmwareType.DOCK
            RemoteFirmwareType.DOCK_PRINTER -> FirmwareType.DOCK_PRINTER
            RemoteFirmwareType.SCRP_FIRMWARE -> FirmwareType.SCRP_FIRMWARE
            RemoteFirmwareType.SCRP_APPLICATION -> FirmwareType.SCRP_APPLICATION
            RemoteFirmwareType.SCRP_BLUETOOTH -> FirmwareType.SCRP_BLUETOOTH
            RemoteFirmwareType.SCRP_BLUETOOTH_SECONDARY -> FirmwareType.SCRP_BLUETOOTH_SECONDARY
            else -> return null
        }

        val version = version ?: return null
        val downloadUrl = download ?: return null
        val checksum = checksum ?: return null
        val forcedFrom = forcedFrom
        // DOCK and DOCK_PRINTER fall to the else branch and get GenericFirmwareType.UNKNOWN.
        val genericFirmwareType = when (firmwareType) {
            FirmwareType.SCR_APPLICATION, FirmwareType.SCRP_APPLICATION -> GenericFirmwareType.APPLICATION
            FirmwareType.SCR_BLUETOOTH, FirmwareType.SCRP_BLUETOOTH -> GenericFirmwareType.BLUETOOTH
            FirmwareType.SCR_BLUETOOTH_SECONDARY, FirmwareType.SCRP_BLUETOOTH_SECONDARY -> GenericFirmwareType.BLUETOOTH_SECONDARY
            FirmwareType.SCR_FIRMWARE, FirmwareType.SCRP_FIRMWARE -> GenericFirmwareType.FIRMWARE
            else -> GenericFirmwareType.UNKNOWN
        }

        // The id comes from the firmware type, so fetchFirmwareById finds an entry by its type's
        // id.
        return Firmware(
            id = firmwareType.id,
            version = version,
            url = downloadUrl,
            type = firmwareType,
            checksum = checksum,
            forcedFrom = forcedFrom,
            deviceType = genericFirmwareType
        )
    }

    /**
     * The check is strict, so equal versions give false.
     */
    private fun isNewerVersion(newVersion: String, version: String): Boolean {
        return try {
            val firmwareSemanticVersion = SemanticVersion(newVersion)
            val currentVersionSemanticVersion = SemanticVersion(version)
            firmwareSemanticVersion > currentVersionSemanticVersion
        } catch (e: NumberFormatException) {
            // Versions that cannot be parsed are treated as newer
            logger.e(
                "FirmwareRepositoryImpl",
                "Could not convert $newVersion or $version to SemanticVersion"
            )
            // If SemanticVersion throws NumberFormatException for either string, the error is
            // logged and the result is true, so an offer with an unparseable version is still
            // treated as an update.
            true
        }
    }
}

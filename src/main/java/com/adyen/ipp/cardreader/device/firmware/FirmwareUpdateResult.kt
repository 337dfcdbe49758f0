package com.adyen.ipp.cardreader.device.firmware

/**
 * What the dock reports for a firmware after it was flashed: up to date, so the update will be
 * applied, or still offered (or required) at [Failure.version].
 */
internal sealed interface FirmwareUpdateResult {
    data object SuccessWillBeApplied : FirmwareUpdateResult

    sealed class Failure(val version: String) : Exception(), FirmwareUpdateResult {
        class FirmwareUpdateAvailable(version: String) : Failure(version)
        class FirmwareUpdateRequired(version: String) : Failure(version)
    }
}

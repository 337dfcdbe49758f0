/*
 * Holds the three versions expected after an update and compares them with the versions a reader
 * reports. It logs both sets before classifying the outcome as Full, SomeSoftwareWasNotApplied or
 * VersionsTheSameAsBeforeUpdate.
 */
package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d

internal class CheckFirmwareVersionsAfterUpdateCallbackImpl(
    val expectedFirmwareVersionAfterUpdate: String,
    val expectedApplicationVersionAfterUpdate: String,
    val expectedBluetoothVersionAfterUpdate: String,
    private val logger: Logger
)
    : CheckFirmwareVersionsAfterUpdateCallback {

    override fun checkVersions(firmwareVersions: FirmwareVersions): FirmwareVersionsUpdateResult {
        val actualFirmwareVersion = firmwareVersions.firmwareVersion
        val actualApplicationVersion = firmwareVersions.applicationVersion
        val actualBluetoothVersion = firmwareVersions.bluetoothVersion

        // Both log lines list versions in the order firmware, application, Bluetooth.
        logger.d("CheckFirmwareVersionsAfterUpdateCallback", "expected -> $expectedFirmwareVersionAfterUpdate / $expectedApplicationVersionAfterUpdate / $expectedBluetoothVersionAfterUpdate")
        logger.d("CheckFirmwareVersionsAfterUpdateCallback", "actual -> $actualFirmwareVersion / $actualApplicationVersion / $actualBluetoothVersion")

        // Comparison is exact string equality, so 2.0 and 2.0.0 count as different. A component
        // left out of the update is expected at its old version, so it matches when it stays
        // unchanged.
        val isFirmwareUpdated = expectedFirmwareVersionAfterUpdate == actualFirmwareVersion
        val isApplicationUpdated = expectedApplicationVersionAfterUpdate == actualApplicationVersion
        val isBluetoothUpdated = expectedBluetoothVersionAfterUpdate == actualBluetoothVersion

        // Full needs all three to match, SomeSoftwareWasNotApplied needs at least one, and
        // VersionsTheSameAsBeforeUpdate means none match. For example, matching firmware and
        // application but different Bluetooth give SomeSoftwareWasNotApplied.
        return when {
            isFirmwareUpdated && isApplicationUpdated && isBluetoothUpdated -> FirmwareVersionsUpdateResult.Full
            isFirmwareUpdated || isApplicationUpdated || isBluetoothUpdated -> FirmwareVersionsUpdateResult.SomeSoftwareWasNotApplied
            else -> FirmwareVersionsUpdateResult.VersionsTheSameAsBeforeUpdate
        }
    }

}

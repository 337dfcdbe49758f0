/*
 * Works out the version each reader component should report after an update and wraps the three
 * expected versions in a CheckFirmwareVersionsAfterUpdateCallbackImpl. Any component that the
 * source gives no version for falls back to the connected reader's current version, so that
 * component is expected to stay unchanged.
 */
package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.device.firmware.GenericFirmwareType.APPLICATION
import com.adyen.ipp.cardreader.device.firmware.GenericFirmwareType.BLUETOOTH
import com.adyen.ipp.cardreader.device.firmware.GenericFirmwareType.FIRMWARE
import com.adyen.ipp.core.logging.api.Logger

internal class CheckFirmwareVersionsAfterUpdateCallbackFactoryImpl(
    private val logger: Logger
) : CheckFirmwareVersionsAfterUpdateCallbackFactory {

    override fun createCallback(
        offlineFirmwareVersions: OfflineFirmwareVersions,
        connectedDevice: CardReaderInfo
    ): CheckFirmwareVersionsAfterUpdateCallbackImpl {
        val applicationVersion = offlineFirmwareVersions.applicationVersion
            ?: connectedDevice.firmwareInfo.applicationVersion
        val firmwareVersion = offlineFirmwareVersions.firmwareVersion
            ?: connectedDevice.firmwareInfo.firmwareVersion
        // Bluetooth is never taken from the offline versions; it is always expected to stay at the
        // reader's current version.
        val bluetoothVersion = connectedDevice.firmwareInfo.bluetoothVersion
        return CheckFirmwareVersionsAfterUpdateCallbackImpl(
            expectedFirmwareVersionAfterUpdate = firmwareVersion,
            expectedApplicationVersionAfterUpdate = applicationVersion,
            expectedBluetoothVersionAfterUpdate = bluetoothVersion,
            logger = logger
        )
    }

    /**
     * Each component takes the version of the first list entry of its type. With only an
     * APPLICATION entry at 2.0, application is expected at 2.0, while firmware and Bluetooth are
     * expected at the reader's current versions.
     */
    override fun createCallback(
        firmwares: List<Firmware>,
        connectedDevice: CardReaderInfo
    ): CheckFirmwareVersionsAfterUpdateCallbackImpl {
        // if version is still null, it was not updated
        val applicationVersion = firmwares.getFirmwareVersion(APPLICATION)
            ?: connectedDevice.firmwareInfo.applicationVersion
        val firmwareVersion = firmwares.getFirmwareVersion(FIRMWARE)
            ?: connectedDevice.firmwareInfo.firmwareVersion
        val bluetoothVersion = firmwares.getFirmwareVersion(BLUETOOTH)
            ?: connectedDevice.firmwareInfo.bluetoothVersion
        return CheckFirmwareVersionsAfterUpdateCallbackImpl(
            expectedFirmwareVersionAfterUpdate = firmwareVersion,
            expectedApplicationVersionAfterUpdate = applicationVersion,
            expectedBluetoothVersionAfterUpdate = bluetoothVersion,
            logger = logger
        )
    }

}

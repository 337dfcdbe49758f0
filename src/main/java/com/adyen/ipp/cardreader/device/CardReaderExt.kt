/*
 * Turns a Bluetooth LE scan result into discovered card-reader data, or null when the name,
 * address or service UUIDs are missing, no advertised UUID maps to a known reader type, or reading
 * the device throws SecurityException. The advertised name is rewritten into a display name by
 * prefix rules, and the connection is mapped onto the public connection-type enum.
 */
package com.adyen.ipp.cardreader.device

import android.bluetooth.le.ScanResult
import android.os.ParcelUuid

import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.cardreader.api.device.CardReaderConnection
import com.adyen.ipp.cardreader.device.mirivo.MirivoService

/**
 * Rules are tried top to bottom and the first match wins, e.g. "PP1234" becomes "NYC1 1234" and
 * "A-B" becomes "A B".
 */
internal fun normalizeDeviceName(rawDeviceName: String): String = when {
    rawDeviceName.startsWith("PP") -> rawDeviceName.replace("PP", "NYC1 ")
    // This must come before the generic dash rule: "NYC1-SCR-77" gives "NYC1 77" here, but would
    // give "NYC1 SCR 77" there.
    rawDeviceName.startsWith("NYC1-SCR-") -> rawDeviceName.replace("NYC1-SCR-", "NYC1 ")
    rawDeviceName.contains("-") -> rawDeviceName.replace("-", " ")
    else -> rawDeviceName
}

@Suppress("KotlinConstantConditions", "MagicNumber")
internal fun ScanResult.toDiscoveredInfoData(): CardReaderDiscoveredInfoData? {
    try {
        val name = this.device?.name
        val address = this.device?.address
        // A record with no service UUIDs is dropped before the name and address are checked.
        val uuids: List<ParcelUuid> = this.scanRecord?.serviceUuids ?: return null
        if (name.isNullOrEmpty() || address.isNullOrEmpty()) return null

        // The first UUID that MirivoService.getByUuid resolves is looked up in mirivoIdentifiers,
        // and a miss at either step drops the result.
        val cardReaderType = uuids.firstNotNullOfOrNull { id -> MirivoService.getByUuid(id.uuid) }
            ?.let(MirivoService.mirivoIdentifiers::get)
            ?: return null

        // The first byte of the manufacturer-specific data holds the device flags;
        // a value of 0x20 or 0x3F marks a development unit.
        val manufacturerSpecificData = this.scanRecord?.getManufacturerSpecificData(1271)
        val flags = manufacturerSpecificData?.get(0)
        val isDevelopmentUnit = (flags == 0x20.toByte() || flags == 0x3F.toByte())

        val connection = CardReaderConnection.BluetoothConnection(this.device)

        // The MAC address serves as the id, and a reader seen in a scan is reported as powered on.
        return CardReaderDiscoveredInfoData(
            id = address,
            type = cardReaderType,
            connection = connection,
            displayName = normalizeDeviceName(name),
            signalStrength = rssi,
            isDevicePoweredOn = true,
            deviceConnectionType = connection.toDeviceConnectionType()
        )
    } catch (e: SecurityException) {
        // Reading Bluetooth device data may be denied without the needed permission.
        return null
    }
}

/**
 * There is no else branch, so a new connection subtype needs a branch here.
 */
internal fun CardReaderConnection.toDeviceConnectionType(): DeviceConnectionType = when (this) {
    is CardReaderConnection.BluetoothConnection -> DeviceConnectionType.Bluetooth
    is CardReaderConnection.UsbConnection -> DeviceConnectionType.Usb
    is CardReaderConnection.DockConnection -> DeviceConnectionType.Dock
}

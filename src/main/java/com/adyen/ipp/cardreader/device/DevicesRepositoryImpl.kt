/*
 * Lists the card readers that can be reached over Bluetooth, USB or a dock, describing each as a
 * CardReaderData with an id, reader type, connection data, display name and connection type.
 * getDevicesByType and getAllDevices combine three private builders, one for each transport. The
 * Bluetooth builder keeps bonded devices whose names match a reader pattern. The USB builder keeps
 * connected Mirivo devices, and the dock builder keeps accessories that map to a dock type while a
 * pin pad source is set. An address string is stored through localDataSource under
 * deviceAddressKey's name and later looked up among the bonded devices.
 */
package com.adyen.ipp.cardreader.device

import android.bluetooth.BluetoothDevice
import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.cardreader.api.device.CardReaderConnection
import com.adyen.ipp.cardreader.api.device.CardReaderType
import com.adyen.ipp.cardreader.api.device.dock.DockPinPadId
import com.adyen.ipp.cardreader.data.deviceAddressKey
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothSystemInterface
import com.adyen.ipp.cardreader.device.dock.DockConnectionManager
import com.adyen.ipp.cardreader.device.dock.toDockType
import com.adyen.ipp.cardreader.device.usb.UsbSystemInterface
import com.adyen.ipp.cardreader.device.usb.isMirivoDevice
import com.adyen.ipp.networking.api.data.local.datasource.LocalDataSource
import com.github.michaelbull.result.fold
import java.util.Locale
import java.util.regex.PatternSyntaxException

internal class DevicesRepositoryImpl(
    private val bluetoothSystemInterface: BluetoothSystemInterface,
    private val usbSystemInterface: UsbSystemInterface,
    private val localDataSource: LocalDataSource,
    private val dockConnectionManager: DockConnectionManager,
) : DevicesRepository {

    override suspend fun saveDeviceAddress(address: String) {
        // Written under the same key that getSavedBluetoothDevice reads, so a saved address is the
        // one matched there.
        localDataSource.saveString(deviceAddressKey.name, address)
    }

    override suspend fun getSavedBluetoothDevice(): BluetoothDevice? {
        // A failed read gives null. A successful read gives the first bonded device whose address
        // equals the stored string exactly, or null when no bonded device has it.
        return localDataSource.getString(deviceAddressKey.name).fold(
            success = { address ->
                bluetoothSystemInterface.getBondedDevices2().find { it.address == address }
            },
            failure = { null },
        )
    }

    /**
     * All three kinds, as getDevicesByType with a null type returns them.
     */
    override fun getAllDevices(): List<CardReaderData> {
        return getBluetoothDevices() + getUsbDevices() + getDockDevices()
    }

    override fun getDevicesByType(type: DeviceConnectionType?): List<CardReaderData> {
        return when (type) {
            // Concatenates the lists in Bluetooth, USB, dock order, so callers see Bluetooth
            // readers first.
            null -> getBluetoothDevices() + getUsbDevices() + getDockDevices()
            DeviceConnectionType.Bluetooth -> getBluetoothDevices()
            DeviceConnectionType.Usb -> getUsbDevices()
            DeviceConnectionType.Dock -> getDockDevices()
        }
    }

    /**
     * Walks every USB accessory and adds one dock entry for each accessory that has a dock type,
     * as long as a pin pad source is present. The same pin pad id serves as the entry id and as
     * the DockPinPadId in the connection data.
     */
    private fun getDockDevices(): ArrayList<CardReaderData> {
        return arrayListOf<CardReaderData>().apply {
            usbSystemInterface.getAccessories().forEach { accessory ->
                val dockType = accessory.toDockType()
                // Read again for each accessory. If two accessories have a dock type, both entries
                // carry the same pin pad id.
                val pinPadId = dockConnectionManager.pinPadSource
                // An accessory with no dock type, or no pin pad source at the time of the call,
                // adds nothing.
                if (dockType != null && pinPadId != null) {
                    val name = "Dock NYC1"
                    val connectionData = CardReaderConnection.DockConnection(
                        id = DockPinPadId(pinPadId.id)
                    )
                    add(
                        CardReaderData(
                            pinPadId.id,
                            CardReaderType.NYC_1,
                            connectionData,
                            name,
                            connectionData.toDeviceConnectionType(),
                        )
                    )
                }
            }
        }
    }

    /**
     * Only Mirivo devices are listed, identified by their USB device id as a string.
     */
    private fun getUsbDevices(): ArrayList<CardReaderData> {
        return arrayListOf<CardReaderData>().apply {
            usbSystemInterface.connectedDevices
                .filter { it.isMirivoDevice }
                .forEach {
                    // Every USB entry gets this same name, so only the deviceId-based id tells two
                    // connected readers apart.
                    val name = "USB NYC1"
                    val connectionData = CardReaderConnection.UsbConnection(usbDevice = it)
                    add(
                        CardReaderData(
                            it.deviceId.toString(),
                            CardReaderType.NYC_1,
                            connectionData,
                            name,
                            connectionData.toDeviceConnectionType(),
                        )
                    )
                }
        }
    }

    /**
     * Keeps a bonded device only when three things hold: it has a name, that name matches a reader
     * type's pattern, and it is an LE device. Its MAC address becomes the id, and the first
     * matching CardReaderType in entries order sets its type.
     */
    private fun getBluetoothDevices(): ArrayList<CardReaderData> {
        val result = arrayListOf<CardReaderData>()
        bluetoothSystemInterface.getBondedDevices2().forEach { device ->
            val deviceName = device.name
            // Devices with no name are skipped, since nothing can be matched against a pattern.
            if (deviceName != null) {
                // Patterns are matched against upper-case text, and the conversion follows the
                // default locale. For example, "i" becomes "İ" rather than "I" under a Turkish
                // locale.
                val upperCaseName = deviceName.uppercase(Locale.getDefault())
                val deviceType =
                    CardReaderType.entries.find {
                        // A reader type with an invalid name pattern never matches.
                        try {
                            // matches needs the whole name to fit the pattern, not just a
                            // substring. The pattern is compiled again for each type and each
                            // device.
                            Regex(it.nameRegex).matches(upperCaseName)
                        } catch (e: PatternSyntaxException) {
                            false
                        }
                    }
                if (deviceType != null) {
                    // Devices that match a reader name but are classic or dual mode are left out
                    // of the list.
                    if (device.type == BluetoothDevice.DEVICE_TYPE_LE) {
                        // The display name comes from the original-case name, not the upper-cased
                        // copy used for matching.
                        val name = normalizeDeviceName(deviceName)
                        val connectionData = CardReaderConnection.BluetoothConnection(bluetoothDevice = device)
                        result.add(
                            CardReaderData(
                                device.address,
                                deviceType,
                                connectionData,
                                name,
                                connectionData.toDeviceConnectionType(),
                            )
                        )
                    }
                }
            }
        }
        return result
    }
}

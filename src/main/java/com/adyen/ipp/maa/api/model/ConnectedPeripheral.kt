package com.adyen.ipp.maa.api.model

/**
 * A monitored connected peripheral
 */
public sealed interface ConnectedPeripheral {

    /**
     * Represents a connected Bluetooth peripheral with its name and type.
     * @param name The name of the Bluetooth device.
     * @param type The type of the Bluetooth device.
     */
    public data class Bluetooth(
        val name: String,
        val type: Int
    ) : ConnectedPeripheral

    /**
     * Represents a connected USB accessory with its name and manufacturer.
     * @param name The name of the USB accessory.
     * @param manufacturer The manufacturer of the USB accessory.
     */
    public data class UsbAccessory(
        val name: String,
        val manufacturer: String
    ) : ConnectedPeripheral

    /**
     * Represents a connected USB device with its name, manufacturer, device class, product ID, and vendor ID.
     * @param name The name of the USB device.
     * @param manufacturer The manufacturer of the USB device.
     * @param deviceClass The class of the USB device.
     * @param productId The product ID of the USB device.
     * @param vendorId The vendor ID of the USB device.
     */
    public data class UsbDevice(
        val name: String?,
        val manufacturer: String?,
        val deviceClass: Int,
        val productId: Int,
        val vendorId: Int
    ) : ConnectedPeripheral
}

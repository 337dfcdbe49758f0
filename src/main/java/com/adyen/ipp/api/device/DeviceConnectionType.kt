package com.adyen.ipp.api.device

/**
 * How a device is connected to the phone. [apiConnectionType] is the name the backend knows it by.
 */
public enum class DeviceConnectionType(public val apiConnectionType: String) {
    Bluetooth("bluetooth"),
    Usb("usb"),
    Dock("dock"),
}

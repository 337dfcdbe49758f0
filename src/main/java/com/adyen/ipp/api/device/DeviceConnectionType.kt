package com.adyen.ipp.api.device

/**
 * How a device is connected to the phone.
 */
public enum class DeviceConnectionType {
    Bluetooth,
    Usb,
    Dock,
}

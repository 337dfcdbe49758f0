package com.adyen.ipp.cardreader.api.device.firmware

/**
 * Why a firmware update could not start: no reader is connected, or the firmware configuration
 * could not be had.
 */
public sealed class FirmwareUpdateException(message: String) : Exception(message) {
    public class DeviceIsNotConnectedException : FirmwareUpdateException("No card reader is connected.")

    public class ConfigurationNotAvailableException : FirmwareUpdateException("The firmware configuration is not available.")
}

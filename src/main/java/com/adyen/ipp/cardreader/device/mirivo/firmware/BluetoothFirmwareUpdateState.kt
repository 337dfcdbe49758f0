package com.adyen.ipp.cardreader.device.mirivo.firmware

/**
 * The steps of a Bluetooth-chip (Goodix DFU) firmware update: progress in percent, completion, or
 * how it failed.
 */
sealed class BluetoothFirmwareUpdateState {
    data class Updating(val progress: Int) : BluetoothFirmwareUpdateState()

    data object Completed : BluetoothFirmwareUpdateState()

    data object BluetoothConnectionRequired : BluetoothFirmwareUpdateState()

    /** The image overlaps the firmware the chip is running from. */
    data object OverlapFailure : BluetoothFirmwareUpdateState()

    data class GoodixFailure(val message: String?, val error: Error? = null) : BluetoothFirmwareUpdateState()

    data object GenericFailure : BluetoothFirmwareUpdateState()
}

package com.adyen.ipp.cardreader.device.bluetooth

/**
 * The bank a reader's Goodix Bluetooth chip runs its loader from, told by the name the loader
 * advertises (see MirivoCardReader.getDfuName): the chip's own loader name, or the reader's name
 * with "_DFU". Its position picks the Bluetooth firmware file to send (SCR_BLUETOOTH first,
 * SCR_BLUETOOTH_SECONDARY second).
 */
internal enum class GoodixBluetoothFirmwareBank {
    PRIMARY,
    SECONDARY;

    companion object {
        fun of(advertisedName: String?): GoodixBluetoothFirmwareBank? = when {
            advertisedName == "Goodix_Fast_DFU" -> PRIMARY
            advertisedName?.endsWith("_DFU") == true -> SECONDARY
            else -> null
        }
    }
}

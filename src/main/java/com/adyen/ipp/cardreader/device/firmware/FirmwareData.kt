/*
 * Holds an optional device-update byte array and a list of Bluetooth update files, overriding
 * equality and hashing so the array compares by content, not identity.
 */
package com.adyen.ipp.cardreader.device.firmware

import java.io.File

data class FirmwareData(
    val deviceUpdateFilesByteArray: ByteArray?,
    val bluetoothUpdateFiles: List<File>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FirmwareData

        if (!deviceUpdateFilesByteArray.contentEquals(other.deviceUpdateFilesByteArray)) return false
        if (bluetoothUpdateFiles != other.bluetoothUpdateFiles) return false

        return true
    }

    override fun hashCode(): Int {
        // A null array hashes as 0, consistent with contentEquals treating two nulls as equal.
        var result = deviceUpdateFilesByteArray?.contentHashCode() ?: 0
        result = 31 * result + bluetoothUpdateFiles.hashCode()
        return result
    }
}

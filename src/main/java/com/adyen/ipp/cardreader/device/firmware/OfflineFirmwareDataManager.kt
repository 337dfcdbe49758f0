/*
 * Supplies a firmware list and firmware data, which may be null.
 */
package com.adyen.ipp.cardreader.device.firmware

interface OfflineFirmwareDataManager {
    fun getFirmwares(): List<Firmware>
    fun getFirmwareData(): FirmwareData?
}

/*
 * Contract for judging how far reported versions match an update.
 */
package com.adyen.ipp.cardreader.device.firmware

internal interface CheckFirmwareVersionsAfterUpdateCallback {

    fun checkVersions(firmwareVersions: FirmwareVersions): FirmwareVersionsUpdateResult

}

/*
 * Builds version checkers from either offline firmware versions or a list of firmwares, falling
 * back to the connected reader's current versions where the source gives none.
 */
package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.api.device.CardReaderInfo

internal interface CheckFirmwareVersionsAfterUpdateCallbackFactory {

    fun createCallback(
        offlineFirmwareVersions: OfflineFirmwareVersions,
        connectedDevice: CardReaderInfo
    ): CheckFirmwareVersionsAfterUpdateCallbackImpl

    fun createCallback(
        firmwares: List<Firmware>,
        connectedDevice: CardReaderInfo
    ): CheckFirmwareVersionsAfterUpdateCallbackImpl

}

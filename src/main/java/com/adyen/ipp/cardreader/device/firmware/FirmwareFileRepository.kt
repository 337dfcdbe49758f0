package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.ChannelFirmwareCallback
import java.io.File

internal interface FirmwareFileRepository {

    suspend fun checkFirmwareFiles(connectedCardReaderInfo: CardReaderInfo): CardReaderUpdateAvailable

    /**
     * Overloaded: this one works from reader info, the other from a list of Bluetooth update
     * files.
     */
    suspend fun fetchFirmwareFiles(cardReaderInfo: CardReaderInfo): FirmwareData

    /**
     * progressCallback may be null when no progress reporting is needed.
     */
    suspend fun fetchFirmwareFiles(
        bluetoothUpdateFiles: ArrayList<Any?>,
        downloadType: ChannelFirmwareCallback.FirmwareDownloadType,
        progressCallback: ((Int) -> Unit)?
    ): ArrayList<File>
}

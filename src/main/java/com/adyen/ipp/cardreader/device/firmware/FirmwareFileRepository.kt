package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.ChannelFirmwareCallback
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateException
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateState
import com.github.michaelbull.result.Result

internal interface FirmwareFileRepository {

    /**
     * Downloads the firmwares with the given ids; progress goes to the callback and each failed
     * download to onError. Fails only when no file downloaded at all.
     */
    suspend fun getFirmwareData(
        ids: ArrayList<Int>,
        callback: ChannelFirmwareCallback,
        onError: (Throwable) -> Unit,
    ): Result<FirmwareData, GetFirmwareDataError>

    suspend fun getFirmwareList(info: CardReaderInfo): Result<List<Firmware>, FirmwareUpdateException>

    suspend fun getFirmwareUpdateState(cardReaderInfo: CardReaderInfo?): Result<FirmwareUpdateState, FirmwareUpdateException>
}

package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.cardreader.api.device.CardReader
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader

/**
 * The connected reader driver, when the given reader is the one connected.
 */
internal interface CardReaderGetConnectedDeviceUseCase {
    fun getConnectedDevice(deviceInfo: CardReader): MirivoCardReader?
}

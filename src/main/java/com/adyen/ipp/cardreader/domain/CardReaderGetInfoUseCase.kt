package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.api.device.DeviceId
import com.adyen.ipp.cardreader.api.device.CardReader

/**
 * The reader with the given id among those this device can reach; null when there is none.
 */
internal interface CardReaderGetInfoUseCase {
    suspend fun findCardReader(deviceId: DeviceId): CardReader?
}

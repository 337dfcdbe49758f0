/*
 * Finds a card reader among the repository's devices of the id's connection type, matching on id.
 */
package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.api.device.DeviceId
import com.adyen.ipp.cardreader.api.device.CardReader
import com.adyen.ipp.cardreader.device.DevicesRepository

internal class CardReaderGetInfoUseCaseImpl(
    private val devicesRepository: DevicesRepository
) : CardReaderGetInfoUseCase {
    /**
     * Returns null when nothing matches or the list is empty; with duplicate ids the first listed
     * wins.
     */
    override suspend fun findCardReader(deviceId: DeviceId) =
        devicesRepository.getDevicesByType(deviceId.deviceConnectionType).firstOrNull {
            it.id == deviceId.id
        }
}

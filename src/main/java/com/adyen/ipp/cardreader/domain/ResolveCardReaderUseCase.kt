/*
 * Contract for mapping a DeviceId to a CardReader, or to null.
 */
package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.api.device.DeviceId
import com.adyen.ipp.cardreader.api.device.CardReader

internal interface ResolveCardReaderUseCase {
    suspend fun resolveCardReader(deviceId: DeviceId): CardReader?
}

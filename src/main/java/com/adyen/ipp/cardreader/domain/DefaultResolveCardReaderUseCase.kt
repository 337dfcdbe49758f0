/*
 * Maps a DeviceId to a CardReader through a native method, holding only the DevicesRepository.
 */
package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.api.device.DeviceId
import com.adyen.ipp.cardreader.api.device.CardReader
import com.adyen.ipp.cardreader.device.DevicesRepository

import valneren.Loader

internal class DefaultResolveCardReaderUseCase(
    private val devicesRepository: DevicesRepository
) : ResolveCardReaderUseCase {
    /**
     * Narrows the interface's CardReader? to non-null, which Kotlin allows in an override; callers
     * typed on the interface still see a nullable result.
     */
    external override suspend fun resolveCardReader(deviceId: DeviceId): CardReader

    companion object {
        // Loads the native implementations of the external members.
        init {
            Loader.l(-1815427640)
        }
    }
}

package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.cardreader.api.device.CardReader
import com.adyen.ipp.cardreader.api.device.CardReaderState
import com.adyen.ipp.cardreader.device.CardReaderConnectionManager
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader

/**
 * Card reader-specific implementation of the CardReaderGetConnectedDeviceUseCase interface.
 *
 * This implementation retrieves the current device from the connection manager if it matches
 * the expected device info. It checks using device identifier rather than entire objects.
 *
 * @see CardReaderGetConnectedDeviceUseCase
 * @see CardReaderConnectionManager
 * @see MirivoCardReader
 */
internal class CardReaderGetConnectedDeviceUseCaseImpl(
    private val cardReaderConnectionManager: CardReaderConnectionManager
) : CardReaderGetConnectedDeviceUseCase {

    /**
     * Retrieves the current connected device if it matches the specified device info.
     *
     * @param deviceInfo the device information to compare against the current device
     * @return the current device if it matches the expected device, null otherwise
     */
    override fun getConnectedDevice(
        deviceInfo: CardReader
    ): MirivoCardReader? {
        // No current reader means null, even if the state reports Connected.
        val currentDevice = cardReaderConnectionManager.cardReader ?: return null
        val connectionState = cardReaderConnectionManager.connectionState.value
        return connectionState.let {
            // The id is compared with the one held in the Connected state, not read from the
            // device; any other state gives null.
            if (it is CardReaderState.Connected && deviceInfo.id == it.cardReaderInfo.id) {
                currentDevice
            } else {
                null
            }
        }
    }
}

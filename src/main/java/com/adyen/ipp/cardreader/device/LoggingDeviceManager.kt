/*
 * Wraps a DeviceManager and delegates every member to it, except connect, which first logs a
 * connection attempt attributed to the device manager API.
 */
package com.adyen.ipp.cardreader.device

import com.adyen.ipp.cardreader.api.device.CardReader
import com.adyen.ipp.cardreader.api.device.DeviceManager
import com.adyen.ipp.cardreader.logging.ConnectionAttemptInitiator
import com.adyen.ipp.cardreader.logging.ParameterizedConnectionLifecycleLogger

class LoggingDeviceManager(
    internal val deviceManager: DeviceManager,
    private val connectionLifecycleLogger: ParameterizedConnectionLifecycleLogger,
) : DeviceManager by deviceManager {
    /**
     * Connects to the card reader.
     */
    override suspend fun connect(device: CardReader) {
        // Logged before delegating, so the attempt is recorded even when the connect that follows
        // throws.
        connectionLifecycleLogger.logConnectionAttempt(
            initiator = ConnectionAttemptInitiator.DeviceManagerAPI,
            cardReader = device,
        )
        deviceManager.connect(device)
    }
}

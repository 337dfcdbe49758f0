package com.adyen.ipp.cardreader.device.prepare

import com.adyen.ipp.core.logging.api.d

/**
 * A new preparation that a DevicePreparationProducer launches when none is running: it reports
 * Running, then prepares the connected reader within the preparation timeout.
 */
internal class FreshPreparationLambda(
    private val manager: DevicePreparationManagerImpl,
    private val devicePrepConfigType: DevicePrepConfigType,
) {
    suspend fun invoke() {
        manager.logger.d("DevicePreparationManager", "Launching fresh new preparation.")
        manager.stateFlow.value = DevicePreparationState.Running
        manager.prepareWithTimeout(devicePrepConfigType)
    }
}

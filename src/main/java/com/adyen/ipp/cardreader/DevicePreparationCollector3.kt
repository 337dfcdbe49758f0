package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.prepare.DevicePreparationManagerImpl
import com.adyen.ipp.cardreader.device.prepare.DevicePreparationState
import kotlinx.coroutines.channels.ProducerScope

/**
 * Relays the preparation states to a DevicePreparationProducer's collector: the current one first,
 * then each later one, for as long as the producer runs.
 */
internal class DevicePreparationCollector3(
    private val manager: DevicePreparationManagerImpl,
    private val scope: ProducerScope<DevicePreparationState>,
) {
    suspend fun invoke() {
        manager.stateFlow.collect { scope.send(it) }
    }
}

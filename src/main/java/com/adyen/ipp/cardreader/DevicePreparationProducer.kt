/*
 * Supplies the body of a channel producer of DevicePreparationState. It resets a stale state,
 * starts forwarding updates into the channel, and starts a preparation only if none is active.
 * When the channel closes, it recomputes the state from the reader connection. Both checks hold
 * manager.mutex, so reading and replacing preparationJob never interleave with another collector
 * doing the same.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.CardReaderState
import com.adyen.ipp.cardreader.device.prepare.DevicePrepConfigType
import com.adyen.ipp.cardreader.device.prepare.DevicePreparationManagerImpl
import com.adyen.ipp.cardreader.device.prepare.DevicePreparationState
import com.adyen.ipp.cardreader.device.prepare.FreshPreparationLambda
import com.adyen.ipp.core.logging.api.d
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

internal class DevicePreparationProducer(
	private val manager: DevicePreparationManagerImpl,
	private val prepConfig: DevicePrepConfigType,
) : suspend (ProducerScope<DevicePreparationState>) -> Unit {

    private fun updatePreparationState(impl: DevicePreparationManagerImpl) {
        val isConnected = impl.connectionManager.connectionState.value is CardReaderState.Connected
        impl.stateFlow.value = if (isConnected) DevicePreparationState.NotRunning
        else DevicePreparationState.ErrorNotConnected
    }

    override suspend fun invoke(scope: ProducerScope<DevicePreparationState>): Unit {
        val producerScope = scope

        // Reset the state if a previous preparation has finished
        manager.mutex.withLock {
            // Only a finished job triggers the reset; with no job at all, the current state is
            // left as it is.
            manager.preparationJob?.let { job ->
                if (!job.isActive) {
                    manager.stateFlow.value = if (manager.connectionManager.connectionState.value is CardReaderState.Connected) {
                        DevicePreparationState.NotRunning
                    } else {
                        DevicePreparationState.ErrorNotConnected
                    }
                }
            }
        }

        // UNDISPATCHED starts the collector at once in this frame, up to its first suspension, so
        // it is listening before a new preparation job is launched below.
        producerScope.launch(start = CoroutineStart.UNDISPATCHED) {
            DevicePreparationCollector3(manager, scope).invoke()
        }

        // Check if preparation should start
        manager.mutex.withLock {
            // A running job is reused, so several collectors share one preparation instead of
            // starting duplicates.
            if (manager.preparationJob?.isActive == true) {
                manager.logger.d("DevicePreparationManager", "Returning existing preparation StateFlow.")
            } else {
                // The job is a child of the producer's scope, so cancelling the producer also
                // cancels the preparation.
                manager.preparationJob = producerScope.launch {
                    FreshPreparationLambda(manager, prepConfig).invoke()
                }
            }
        }

        // Suspends until the channel is closed or the collector cancels, then sets NotRunning or
        // ErrorNotConnected, depending on whether the reader is connected.
        producerScope.awaitClose { updatePreparationState(manager) }
    }
}

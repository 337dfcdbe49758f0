package com.adyen.ipp.cardreader.device.prepare

import com.adyen.ipp.cardreader.CardReaderMarker
import com.adyen.ipp.cardreader.api.device.CardReaderState
import com.adyen.ipp.cardreader.api.prepare.DevicePrepareException
import com.adyen.ipp.cardreader.device.CardReaderConnectionManager
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReaderInfo
import com.adyen.ipp.cardreader.device.prepare.DevicePreparationState.DevicePrepared
import com.adyen.ipp.cardreader.device.prepare.DevicePreparationState.ErrorNotConnected
import com.adyen.ipp.cardreader.device.prepare.DevicePreparationState.ErrorPreparationFailed
import com.adyen.ipp.cardreader.device.prepare.DevicePreparationState.LoadingConfig
import com.adyen.ipp.cardreader.device.prepare.DevicePreparationState.NotRunning
import com.adyen.ipp.cardreader.device.prepare.DevicePreparationState.Running
import com.adyen.ipp.cardreader.domain.CardReaderCheckDeviceSecurityUseCase
import com.adyen.ipp.cardreader.domain.CardReaderGetConfigurationOrchestrator
import com.adyen.ipp.cardreader.domain.CardReaderUpdateConfigurationUseCase
import com.adyen.ipp.core.automation.AutomationEventManager
import com.adyen.ipp.core.automation.sendCardReaderWarmUpCompletedEvent
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.coroutine.terminateWhen
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.e
import com.github.michaelbull.result.getOrElse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

private const val TAG = "DevicePreparationManager"

/**
 * Implementation of [DevicePreparationManager] which requests the [CardReaderConnectionManager] for the currently connected [MirivoCardReader].
 * On a preparation, the device security is checked and the missing configuration is applied.
 *
 */
internal class DevicePreparationManagerImpl(
    applicationScope: CoroutineScope,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val connectionManager: CardReaderConnectionManager,
    private val checkSecurityUseCase: CardReaderCheckDeviceSecurityUseCase,
    private val configOrchestrator: CardReaderGetConfigurationOrchestrator,
    private val updateConfigUseCase: CardReaderUpdateConfigurationUseCase,
    internal val logger: Logger,
    private val automationEventManager: AutomationEventManager?,
) : DevicePreparationManager {

    internal val stateFlow = MutableStateFlow<DevicePreparationState>(NotRunning)
    internal val mutex = Mutex() // Mutex used for making sure 2 preparations are not performed in parallel.
    internal var cardReader: MirivoCardReader? = null
    internal var preparationJob: Job? = null

    init {
        applicationScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            // Collect the connection state of the Card Reader...
            connectionManager.connectionState.collect {
                // Any state other than opened clears the reader, so a later preparation reports
                // ErrorNotConnected.
                when (it) {
                    is CardReaderState.Connected -> cardReader = connectionManager.cardReader
                    else -> cardReader = null
                }
            }
        }
    }


    /**
     * Runs a preparation of the connected card reader and emits its states until a final state is reached.
     */
    override fun prepare(devicePrepConfigType: DevicePrepConfigType): Flow<DevicePreparationState> {
        // The flow ends at the first CardReaderMarker state: DevicePrepared, ErrorNotConnected or
        // ErrorPreparationFailed.
        return channelFlow {

            // The mutex makes a second caller wait until the first preparation's job has finished.
            // Its state collector starts only once it holds the lock, so it relays no states of
            // the earlier run.
            mutex.withLock {
                // Running is set only inside the lock, so a queued preparation announces itself
                // after the previous one ends.
                stateFlow.value = Running
                // StateFlow gives a new collector its current value first, then each later distinct
                // value.
                launch(start = CoroutineStart.UNDISPATCHED) {
                    stateFlow.collect {
                        send(it)
                    }
                }
                val prepareJob = launch {
                    logger.d(TAG, "Launching fresh new preparation.")
                    prepareWithTimeout(devicePrepConfigType)
                }
                preparationJob = prepareJob
                // wait for the preparation to complete.
                prepareJob.join()
            }

        // finish the flow once a final state was emitted
        }.terminateWhen { it is CardReaderMarker }

    }

    /**
     * Prepares the connected card reader, failing the preparation when it takes too long.
     */
    internal suspend fun prepareWithTimeout(devicePrepConfigType: DevicePrepConfigType) {
        // Take one snapshot of the reader. The init collector may replace or clear the field while
        // the preparation runs.
        val reader = cardReader
        // withTimeoutOrNull gives null only on timeout. A failed Result is non-null, so a failure
        // inside prepareDevice is not reported twice. The 90 seconds start after setEnabled, so
        // powering on is not timed.
        val timedOut =
            if (reader != null) {
                // The reader needs to be powered on for the preparation.
                reader.setEnabled(true)
                // Timeout the whole preparation at this level.
                withTimeoutOrNull(preparationTimeout) { prepareDevice(reader, devicePrepConfigType) }
            } else {
                // With no reader, the preparation ends at once with a final state. Nothing is
                // powered on and no timeout applies.
                stateFlow.value = ErrorNotConnected
                return
            }
            // check if the operation timed out.
            if (timedOut == null) {
                // We timed out, send a failure.
                logger.d(TAG, "Preparation took too long")
                // The timeout cancelled prepareDevice, possibly while it was in LoadingConfig.
                // This replaces that state with a final failure.
                onPreparationFailed()
            }
    }

    /**
     * Prepare the device: check its security, then apply the configuration it is missing.
     */
    internal suspend fun prepareDevice(cardReader: MirivoCardReader, devicePrepConfigType: DevicePrepConfigType): Result<Unit> {
        // The security check must pass before any configuration is fetched. The first failure
        // stops the preparation.
        checkSecurityUseCase.checkDeviceSecurity(cardReader, devicePrepConfigType) getOrElse { return onPreparationFailed() }
        val configToApply = configOrchestrator.orchestrateConfiguration(cardReader, devicePrepConfigType).getOrElse { return onPreparationFailed() }
        // If the configuration was empty, there is nothing to apply.
        if (configToApply.isEmpty()) {
            // set device prepared when all actions were completed.
            stateFlow.value = DevicePrepared
            // This reads the field, not the parameter. If the reader disconnected meanwhile, the
            // info is null and no event is sent.
            sendCardReaderWarmUpCompletedEvent(this@DevicePreparationManagerImpl.cardReader?.getReaderInfo())
            return Result.success(Unit)
        }

        // Else apply the configuration.
        stateFlow.value = LoadingConfig
        // A false result from the update counts as a failed preparation.
        if (updateConfigUseCase.updateConfiguration(cardReader, configToApply)) {
            // set device prepared when all actions were completed.
            stateFlow.value = DevicePrepared
            sendCardReaderWarmUpCompletedEvent(this@DevicePreparationManagerImpl.cardReader?.getReaderInfo())
            return Result.success(Unit)
        }
        return onPreparationFailed()
    }

    private fun sendCardReaderWarmUpCompletedEvent(readerInfo: MirivoCardReaderInfo?) {
        if (readerInfo != null) {
            automationEventManager?.sendCardReaderWarmUpCompletedEvent(
                readerInfo.serialNumber,
                readerInfo.applicationVersion,
                readerInfo.firmwareVersion,
                readerInfo.bluetoothVersion,
            )
        }
    }

    /**
     * This returns the failure Result so failure paths can return it directly.
     */
    private fun onPreparationFailed(): Result<Unit> {
        logger.e(TAG, "There was an error preparing the device")
        stateFlow.value = ErrorPreparationFailed
        return Result.failure(DevicePrepareException.PreparationFailedException())
    }

}

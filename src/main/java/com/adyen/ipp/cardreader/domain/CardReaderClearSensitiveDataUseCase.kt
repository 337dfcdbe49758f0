package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.api.internal.attestation.BaseClearSensitiveDataUseCase
import com.adyen.ipp.core.automation.AutomationEventManager
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.sensitivedata.SensitiveDataHolderRegistry
import com.adyen.ipp.maa.api.AttestationStateHandler

/**
 * Clears sensitive values held by card readers.
 */
internal class CardReaderClearSensitiveDataUseCase(
    attestationStateHandler: AttestationStateHandler,
    logger: Logger,
    sensitiveDataHolderRegistry: SensitiveDataHolderRegistry,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    automationEventManager: AutomationEventManager?,
) : BaseClearSensitiveDataUseCase(
    attestationStateHandler = attestationStateHandler,
    logger = logger,
    sensitiveDataHolderRegistry = sensitiveDataHolderRegistry,
    coroutineDispatcherProvider = coroutineDispatcherProvider,
    useCaseTag = "CardReaderClearSensitiveDataUseCase",
    automationEventManager = automationEventManager
)

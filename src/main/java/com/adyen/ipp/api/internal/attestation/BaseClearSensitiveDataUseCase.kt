package com.adyen.ipp.api.internal.attestation

import com.adyen.ipp.core.automation.AutomationEventManager
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.sensitivedata.SensitiveDataHolderRegistry
import com.adyen.ipp.maa.api.AttestationStateHandler

/**
 * Base of the use cases that clear the sensitive values held by the registry's holders when the
 * attestation state asks for it; each subclass names itself by its tag. No file shows its steps.
 */
internal abstract class BaseClearSensitiveDataUseCase(
    attestationStateHandler: AttestationStateHandler,
    logger: Logger,
    sensitiveDataHolderRegistry: SensitiveDataHolderRegistry,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    useCaseTag: String,
    automationEventManager: AutomationEventManager?,
)

package com.adyen.ipp.api.internal.payment.usecase

import com.adyen.ipp.core.engine.EngineCallback
import com.github.michaelbull.result.Result

/**
 * Sends the API the transaction events an engine callback carries; a failed send gives the
 * callback back.
 */
internal interface ApiCallbackUseCase {
    suspend operator fun invoke(callback: EngineCallback): Result<Unit, EngineCallback>
}

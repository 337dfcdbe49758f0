/*
 * One suspending entry point that gives the diagnosis response or the throwable that stopped it.
 */
package com.adyen.ipp.api.internal.diagnosis

import com.adyen.ipp.api.diagnosis.DiagnosisRequest
import com.adyen.ipp.common.DiagnosisResponse
import com.github.michaelbull.result.Result

/**
 * Answers a nexo diagnosis request.
 */
interface DiagnosisRequestUseCase {
    suspend operator fun invoke(request: DiagnosisRequest): Result<DiagnosisResponse, Throwable>
}

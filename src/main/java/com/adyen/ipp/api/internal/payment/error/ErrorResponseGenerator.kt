@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.api.internal.payment.error

import com.adyen.ipp.api.internal.payment.model.NexoRequestWrapper
import com.adyen.ipp.api.internal.payment.model.NexoResponseWrapper
import com.adyen.ipp.api.internal.payment.model.ResponseResult
import com.adyen.ipp.common.DiagnosisResponseFactory

/**
 * Builds the error responses of failed transactions and requests (native users only so far; the
 * members its Kotlin users call are declared with them).
 */
interface ErrorResponseGenerator {
    /**
     * The diagnosis response, made on the device, for a diagnosis that failed with [errorCondition];
     * it answers [request] when that is known.
     */
    fun generateLocalDiagnosisNexoError(
        errorCondition: ErrorCondition,
        request: NexoRequestWrapper?,
        requestProcessingSuccess: Boolean,
    ): NexoResponseWrapper = DiagnosisResponseFactory.buildResponse(
        saleToPOIRequest = request,
        additionalResponse = errorCondition.additionalResponseForNexo,
        responseResult = ResponseResult.FAILURE,
        requestProcessingSuccess = requestProcessingSuccess,
        errorCondition = errorCondition.networkName,
    )
}

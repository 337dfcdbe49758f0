package com.adyen.ipp.api.internal.payment.usecase

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback.OnDeviceDisconnectedReason
import com.github.michaelbull.result.Result

/**
 * Tells the backend that the reader went away during the running transaction, and why.
 */
internal interface DeviceDisconnectUseCase {
    suspend operator fun invoke(reason: OnDeviceDisconnectedReason): Result<Any, Any>
}

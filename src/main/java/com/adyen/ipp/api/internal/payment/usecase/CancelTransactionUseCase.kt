package com.adyen.ipp.api.internal.payment.usecase

import com.github.michaelbull.result.Result

/**
 * Tells the backend that the running transaction is cancelled, and why.
 */
internal interface CancelTransactionUseCase {

    suspend operator fun invoke(cancellationMode: CancellationMode): Result<Unit, Any>

    /** Who cancelled: the user, or a security check. */
    enum class CancellationMode(val value: Int) {
        UserCancel(0),
        SecurityCancel(1),
    }
}

/*
 * Maps each cancellation mode to the callback DTO reported for it, user cancel to OnUserCancel and
 * security cancel to OnSecurityCancel.
 */
@file:JvmName("CancelTransactionUseCaseKt")

package com.adyen.ipp.api.internal.payment.usecase

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback.CommonTransactionCallbackDto

internal fun CancelTransactionUseCase.CancellationMode.toCallbackModel(): CommonTransactionCallbackDto {
    // This when is an expression with no else branch, so a new mode won't compile until it gets a
    // branch here.
    return when (this) {
        CancelTransactionUseCase.CancellationMode.UserCancel -> CommonTransactionCallbackDto.OnUserCancel
        CancelTransactionUseCase.CancellationMode.SecurityCancel -> CommonTransactionCallbackDto.OnSecurityCancel
    }
}

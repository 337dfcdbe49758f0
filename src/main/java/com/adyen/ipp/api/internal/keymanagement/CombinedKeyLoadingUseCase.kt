package com.adyen.ipp.api.internal.keymanagement

/** Loads the payment interface's keys: registration, key loading and the crypto set-up. */
internal interface CombinedKeyLoadingUseCase {
    suspend operator fun invoke()
}

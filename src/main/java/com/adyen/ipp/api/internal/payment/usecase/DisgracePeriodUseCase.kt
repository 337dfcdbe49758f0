package com.adyen.ipp.api.internal.payment.usecase

/**
 * Decides whether a transaction may still start within the grace period the configuration gives
 * (native users only so far; the members its Kotlin users call are declared with them).
 */
internal interface DisgracePeriodUseCase

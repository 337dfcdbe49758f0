package com.adyen.ipp.maa.api

/**
 * The state of the device attestation, which the diagnosis, the transaction source and the
 * sensitive-data clean-up are given (native).
 */
interface AttestationStateHandler {
    /** Whether the device is attested; [refresh] attests it anew with the backend first. */
    suspend fun isAttested(refresh: Boolean): Boolean
}

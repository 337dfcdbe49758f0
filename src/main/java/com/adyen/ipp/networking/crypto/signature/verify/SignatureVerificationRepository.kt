package com.adyen.ipp.networking.crypto.signature.verify

import com.adyen.ipp.networking.VerificationRequest

/**
 * This interface is used to verify the signature of data.
 */
fun interface SignatureVerificationRepository {

    /**
     * This function is used to verify the signature of data.
     * @param signatureKeyId The id of the signature key.
     * @param request The verification request to verify.
     */
    fun verify(
        signatureKeyId: String,
        request: VerificationRequest,
    ): Any?
}

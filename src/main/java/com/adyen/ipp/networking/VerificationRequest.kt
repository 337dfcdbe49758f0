package com.adyen.ipp.networking

/** Signed data whose signature a [com.adyen.ipp.networking.crypto.signature.verify.SignatureVerificationRepository] checks. */
interface VerificationRequest

package com.adyen.ipp.networking.api.encryption

/**
 * The device's signing key, as the SDK's native signer takes it.
 */
interface AndroidSignature

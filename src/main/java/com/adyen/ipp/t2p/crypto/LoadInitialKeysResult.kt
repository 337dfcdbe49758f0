package com.adyen.ipp.t2p.crypto

/**
 * The keys the device registration and key loading gave: the KSNs, keys and check values as
 * Base64 text, and the test private key.
 */
internal data class LoadInitialKeysResult(
    val dukptKsnBase64: String,
    val dukptPinKsnBase64: String,
    val testPrivateKey: ByteArray,
    val dukptKeyBase64: String,
    val encryptedKangarooKcvBase64: String,
    val ekcvBase64: String,
)

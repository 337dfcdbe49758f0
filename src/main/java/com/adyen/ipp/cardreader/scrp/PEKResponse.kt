package com.adyen.ipp.cardreader.scrp

/**
 * The PIN encryption key the reader returns, with its check value and signature.
 */
interface PEKResponse {
    val pinEncryptionKey: ByteArray?
    val pinKeyCheckValue: ByteArray?
    val pinKeySignature: ByteArray?
}

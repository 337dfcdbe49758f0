package com.adyen.ipp.cardreader.crypto.data

import java.security.PublicKey

/**
 * The reader's answer to a sign request (read natively from the reader): the CA key with its id and
 * certificate, the CSR and its signature (Base64 text), and the SoftPOS end date.
 */
class CryptoSCRPKeySignResponse(
    val caKeyId: String,
    val caKey: PublicKey,
    val caCertificate: String,
    val caCSR: String,
    val caCSRSignature: String,
    val softPosEndDate: String,
)

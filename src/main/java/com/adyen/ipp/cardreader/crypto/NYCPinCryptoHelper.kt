package com.adyen.ipp.cardreader.crypto

import com.adyen.ipp.cardreader.scrp.CardReaderErrorCode
import com.adyen.ipp.cardreader.scrp.SdkResult
import com.adyen.ipp.cardreader.scrp.mutualauth.DigestAlgorithm
import com.adyen.ipp.cardreader.scrp.mutualauth.EcDsaAlgorithm
import java.security.PublicKey

/** The card reader's PIN cryptography (native); CardReaderPinScreen takes it. */
interface NYCPinCryptoHelper {
    /** Whether the signature over the data verifies against the reader's CA key and certificate. */
    fun verifySignResponse(
        digest: DigestAlgorithm,
        signMethod: EcDsaAlgorithm,
        verifyCertificate: String,
        encodedVerifyCertificate: PublicKey,
        dataToBeVerified: ByteArray,
        signature: ByteArray,
    ): SdkResult<Boolean, CardReaderErrorCode>
}

@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.adyen.ipp.t2p.crypto

import com.adyen.ipp.t2p.keymanagement.data.repositories.CryptoError
import com.github.michaelbull.result.Result

/**
 * A key given by its value as hex text; its PIN block cryptography is native, as the crypto
 * helper's.
 */
internal class CryptoKey(val keyHex: String) {
    external fun decryptPinBlock(encryptedPinBlock: ByteArray, forKernel: Boolean): Result<ByteArray, CryptoError>
}

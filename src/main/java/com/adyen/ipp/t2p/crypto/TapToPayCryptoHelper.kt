@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.adyen.ipp.t2p.crypto

import com.adyen.ipp.t2p.keymanagement.data.datasources.KeyLoadingDataSource
import com.adyen.ipp.t2p.keymanagement.data.repositories.Completable
import com.adyen.ipp.t2p.keymanagement.data.repositories.CryptoError
import com.github.michaelbull.result.Result

/**
 * The Tap to Pay PIN and key cryptography (native); TapToPayPinScreen takes it. The key
 * repositories call the members below; the KSNs come as Base64 text.
 */
interface TapToPayCryptoHelper {
    val transactionPrivateKey: Result<ByteArray, CryptoError>

    suspend fun getKsn(): Result<String, CryptoError>

    suspend fun getKsnPin(): Result<String, CryptoError>

    suspend fun createEncryptedPinBlock(pin: ByteArray, forKernel: Boolean): Result<ByteArray, CryptoError>

    suspend fun validateTestPin(decryptedPin: ByteArray, originalPin: ByteArray): Completable

    suspend fun startNewTransaction(isPinLoad: Boolean): Completable

    suspend fun createEphemeralKey(): Result<ByteArray, CryptoError>

    suspend fun initializeByteArrays(
        keyKsn: ByteArray,
        pinKeyKsn: ByteArray,
        testPrivateKey: ByteArray,
        dukptKeyBase64: String,
        encryptedPinKeyBase64: String,
        ekcvBase64: String,
    ): Completable

    /** Registers the device and loads its keys through [keyLoadingDataSource]. */
    suspend fun loadInitialKeys(keyLoadingDataSource: KeyLoadingDataSource): LoadInitialKeysResult

    suspend fun initializeCryptoModule(): Completable
}

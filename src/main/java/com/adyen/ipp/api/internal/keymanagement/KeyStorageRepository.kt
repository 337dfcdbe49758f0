package com.adyen.ipp.api.internal.keymanagement

import com.adyen.ipp.t2p.keymanagement.data.repositories.CryptoError
import com.adyen.ipp.t2p.keymanagement.data.repositories.KeyStorageError
import com.github.michaelbull.result.Result

/**
 * Keeps the DUKPT key state (transaction and PIN) on the device.
 */
internal interface KeyStorageRepository {
    suspend fun clearData()

    /** The PIN KSN, once stored, with the transaction private key. */
    suspend fun getKsnPinAndSaveDukptPinState(): Result<Pair<ByteArray, ByteArray>, CryptoError>

    /** The KSN, once stored, with the transaction private key. */
    suspend fun getKsnAndSaveDukptState(): Result<Pair<ByteArray, ByteArray>, CryptoError>

    suspend fun setDukptState(): Result<Unit, KeyStorageError>

    suspend fun setDukptPinState(): Result<Unit, KeyStorageError>
}

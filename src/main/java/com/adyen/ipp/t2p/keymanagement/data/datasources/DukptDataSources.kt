package com.adyen.ipp.t2p.keymanagement.data.datasources

import com.adyen.ipp.t2p.keymanagement.data.repositories.CryptoError
import com.github.michaelbull.result.Result

/** The transaction DUKPT state kept on the device: the KSN, with the private key. */
internal interface DukptDataSource {
    suspend fun getKsn(): Result<Pair<ByteArray, ByteArray>, CryptoError>

    suspend fun setKsn(ksn: ByteArray): Result<Unit, CryptoError>

    suspend fun clear()
}

/** The PIN DUKPT state kept on the device, apart from the transaction's. */
internal interface DukptPinDataSource {
    suspend fun getPinKsn(): Result<Pair<ByteArray, ByteArray>, CryptoError>

    suspend fun setPinKsn(pinKsn: ByteArray): Result<Unit, CryptoError>

    suspend fun clearPin()
}

/** The device registration and key loading that the crypto helper runs. */
internal interface KeyLoadingDataSource

/*
 * Reads the current transaction or PIN KSN from the crypto helper and saves it through the
 * matching DUKPT data source. The getter variants then pair the decoded KSN with the helper's
 * transaction private key. Each method chains its steps with flatMap, so a failed KSN read or a
 * failed save stops the chain and later steps don't run. The two set variants map CryptoError into
 * KeyStorageError, and clearData wipes both stored KSNs.
 */
package com.adyen.ipp.t2p.keymanagement.data.repositories

import com.adyen.ipp.api.internal.keymanagement.KeyStorageRepository
import com.adyen.ipp.t2p.crypto.TapToPayCryptoHelper
import com.adyen.ipp.t2p.keymanagement.data.datasources.DukptDataSource
import com.adyen.ipp.t2p.keymanagement.data.datasources.DukptPinDataSource
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError

/**
 * Default implementation of [KeyStorageRepository] that orchestrates key storage operations.
 *
 * Coordinates between [cryptoHelper], [dukptDataSource], and [dukptPinDataSource]
 * to persist DUKPT key state.
 *
 * Handles both transaction DUKPT (key) and PIN DUKPT (toPin) state management.
 */
@Suppress("TooManyFunctions")
internal class DefaultKeyStorageRepository(
    private val dukptDataSource: DukptDataSource,
    private val dukptPinDataSource: DukptPinDataSource,
    private val cryptoHelper: TapToPayCryptoHelper,
) : KeyStorageRepository {

    /**
     * The transaction KSN is cleared before the PIN KSN, and neither call returns a result here.
     */
    override suspend fun clearData() {
        dukptDataSource.clear()
        dukptPinDataSource.clearPin()
    }

    /**
     * The KSN from getKsnPin is treated as Base64: it is decoded once for saving and again for the
     * returned pair. runIf is given a block that builds an UnknownCryptoException Err and a
     * predicate that matches a save result that is not Ok.
     */
    override suspend fun getKsnPinAndSaveDukptPinState(): Result<Pair<ByteArray, ByteArray>, CryptoError> =
        cryptoHelper.getKsnPin().flatMap { ksnPin ->
            dukptPinDataSource.setPinKsn(ksnPin.fromBase64ToByteArray()).runIf(
                block = {
                    Err(
                        CryptoError.UnknownCryptoException(
                            RuntimeException("Failed to set pin ksn")))
                }, predicates = { r ->
                    !r.isOk
                }).flatMap {
                // This step is reached only after the PIN KSN save step has passed. The pair is
                // (decoded PIN KSN, transactionPrivateKey), and an Err from that property is
                // returned unchanged.
                cryptoHelper.transactionPrivateKey.map { privateKey ->
                    ksnPin.fromBase64ToByteArray() to privateKey
                }
            }
        }

    override suspend fun getKsnAndSaveDukptState(): Result<Pair<ByteArray, ByteArray>, CryptoError> =
        cryptoHelper.getKsn().flatMap {
            // This is the same chain as the PIN variant, but it uses getKsn and dukptDataSource,
            // and the outer lambda's `it` is decoded again for the pair.
            dukptDataSource.setKsn(it.fromBase64ToByteArray()).runIf(
                block = {
                    Err(
                        CryptoError.UnknownCryptoException(
                            RuntimeException("Failed to set ksn")))
                }, predicates = { r ->
                    !r.isOk
                }).flatMap { _ ->
                cryptoHelper.transactionPrivateKey.map { privateKey ->
                    it.fromBase64ToByteArray() to privateKey
                }
            }
        }

    override suspend fun setDukptState(): Result<Unit, KeyStorageError> =
        cryptoHelper.getKsn().flatMap {
            dukptDataSource.setKsn(it.fromBase64ToByteArray()).runIf(
                block = {
                    Err(
                        CryptoError.UnknownCryptoException(
                            RuntimeException("Failed to set ksn")))
                }, predicates = { r ->
                    !r.isOk
                })
        }.mapError {
            // Only InKeyLoadException becomes KeyLoadError. Every other CryptoError, including an
            // error from the save step, is wrapped as KeyStorageCryptoError.
            if (it == CryptoError.InKeyLoadException) {
                KeyStorageError.KeyLoadError(it)
            } else KeyStorageError.KeyStorageCryptoError(it)
        }

    override suspend fun setDukptPinState(): Result<Unit, KeyStorageError> =
        cryptoHelper.getKsnPin().flatMap {
            dukptPinDataSource.setPinKsn(it.fromBase64ToByteArray()).runIf(
                block = {
                    Err(
                        CryptoError.UnknownCryptoException(
                            RuntimeException("Failed to set pin ksn")))
                }, predicates = { r ->
                    !r.isOk
                })
        }.mapError {
            // The mapping is the same as in setDukptState, applied to the PIN KSN chain.
            if (it == CryptoError.InKeyLoadException) {
                KeyStorageError.KeyLoadError(it)
            } else KeyStorageError.KeyStorageCryptoError(it)
        }
}

package com.adyen.ipp.t2p.keymanagement.data.datasources.local

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.networking.api.data.local.datasource.LocalDataSource
import com.adyen.ipp.t2p.keymanagement.data.datasources.DukptPinDataSource
import com.adyen.ipp.t2p.keymanagement.data.repositories.CryptoError
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.runSuspendCatching
import com.github.michaelbull.result.mapError
import kotlinx.coroutines.flow.first

/**
 * DataStore implementation of [DukptPinDataSource].
 *
 * Manages DUKPT PIN block key serial number (PIN KSN) state using Androidx DataStore Preferences,
 * separately from transaction keys.
 *
 * @property localDataSource DataStore wrapper for type-safe key-value storage.
 * @property logger Logger for debugging PIN key operations.
 */
internal class DataStoreDukptPinDataSource(
    private val localDataSource: LocalDataSource,
    private val logger: Logger,
) : DukptPinDataSource {

    /**
     * Reads the first emission of the preferences flow and then returns. A present PIN
     * KSN is only logged and is not returned.
     */
    override suspend fun getPinKsn() {
        localDataSource.preferencesFlow.first().let { preferences ->
            preferences[DataStoreDukptKeys.pinKsnKey]?.let {
                logger.v(TAG, "getPinKsn: fetched pin ksn from preferences storage")
            }
        }
    }

    /**
     * The value is hex-encoded under pinKsnKey, which is separate from ksnKey. Writing or clearing
     * the PIN KSN leaves the transaction KSN untouched.
     */
    override suspend fun setPinKsn(pinKsn: ByteArray): Result<Unit, CryptoError> = runSuspendCatching<Unit> {
        localDataSource.save { preferences ->
            preferences[DataStoreDukptKeys.pinKsnKey] = pinKsn.toHexString()
            logger.d(TAG, "setPinKsn: saved pin ksn to preferences storage")
        }
    }.mapError { CryptoError.UnknownCryptoException(it) }

    override suspend fun clearPin() {
        localDataSource.save {
            // A removal failure is logged and swallowed, so clearPin() does not throw for it.
            try {
                it.remove(DataStoreDukptKeys.pinKsnKey)
                logger.d(TAG, "clearSecurityData: Cleared security data from preferences datastore")
            } catch (e: Exception) {
                logger.e(TAG, "clearSecurityData: Error clearing security data from preferences datastore", e)
            }
        }
    }

    private companion object {
        const val TAG = "TAP-TO-PAY LOCAL DUKPT PIN SOURCE"
    }
}

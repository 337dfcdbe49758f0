package com.adyen.ipp.t2p.keymanagement.data.datasources.local

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.networking.api.data.local.datasource.LocalDataSource
import com.adyen.ipp.t2p.keymanagement.data.datasources.DukptDataSource
import com.adyen.ipp.t2p.keymanagement.data.repositories.CryptoError
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.runSuspendCatching
import com.github.michaelbull.result.mapError
import kotlinx.coroutines.flow.first

/**
 * DataStore implementation of [DukptDataSource].
 *
 * Manages DUKPT key serial number (KSN) state using Androidx DataStore Preferences.
 *
 * @property localDataSource DataStore wrapper for type-safe key-value storage.
 * @property logger Logger for debugging key operations.
 */
internal class DataStoreDukptDataSource(
    private val localDataSource: LocalDataSource,
    private val logger: Logger,
) : DukptDataSource {

    /**
     * Reads the first emission of the preferences flow and then returns. A stored KSN is only
     * logged and is not handed back.
     */
    override suspend fun getKsn() {
        localDataSource.preferencesFlow.first().let { preferences ->
            preferences[DataStoreDukptKeys.ksnKey]?.let {
                logger.v(TAG, "getKsn: fetched ksn from preferences storage")
            }
        }
    }

    /**
     * Overwrites any previous KSN. The value is stored as a hex string under ksnKey.
     */
    override suspend fun setKsn(ksn: ByteArray): Result<Unit, CryptoError> = runSuspendCatching<Unit> {
        localDataSource.save {
            it[DataStoreDukptKeys.ksnKey] = ksn.toHexString()
            logger.d(TAG, "setKsn: saved ksn to preferences storage")
        }
    }.mapError { CryptoError.UnknownCryptoException(it) }

    override suspend fun clear() {
        localDataSource.save {
            // A failure during removal is logged and not rethrown, so clear() does not fail
            // because of it.
            try {
                it.remove(DataStoreDukptKeys.ksnKey)
                logger.d(TAG, "clearSecurityData: Cleared security data from preferences datastore")
            } catch (e: Exception) {
                logger.e(TAG, "clearSecurityData: Error clearing security data from preferences datastore", e)
            }
        }
    }

    private companion object {
        private const val TAG = "TAP-TO-PAY LOCAL DUKPT SOURCE"
    }
}

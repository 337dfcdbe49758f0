package com.adyen.ipp.networking.api.data.local.datasource

import com.github.michaelbull.result.Result

/**
 * Values the SDK keeps on the device between runs, by key.
 */
interface LocalDataSource {
    suspend fun saveString(key: String, value: String)

    /** Err when nothing is stored under the key or it cannot be read. */
    suspend fun getString(key: String): Result<String, LocalDataError>

    /** Why a stored value could not be read. */
    interface LocalDataError
}

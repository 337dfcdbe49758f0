package com.adyen.ipp.networking.api.data.local.datasource

import android.content.Context
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

/**
 * The SDK's values kept between runs in the app's shared preferences, one file for all keys.
 */
class SharedPreferencesLocalDataSource(context: Context) : LocalDataSource {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override suspend fun saveString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    override suspend fun getString(key: String): Result<String, LocalDataSource.LocalDataError> =
        preferences.getString(key, null)?.let { Ok(it) } ?: Err(NotStored(key))

    /** Nothing is stored under [key]. */
    data class NotStored(val key: String) : LocalDataSource.LocalDataError

    private companion object {
        const val PREFERENCES_NAME = "ipp_local_data"
    }
}

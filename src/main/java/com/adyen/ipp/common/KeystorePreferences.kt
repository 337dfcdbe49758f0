package com.adyen.ipp.common

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate yields one DataStore per process for "keystore". A second store over the same file
 * would conflict.
 */
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "keystore")

// The key used to store the keystoreAvailable key inside the preference store.
internal val keystoreAvailableKey: Preferences.Key<Boolean> = booleanPreferencesKey("keystore_available_key")

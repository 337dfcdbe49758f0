package com.adyen.ipp.cardreader.data

import androidx.datastore.preferences.core.stringPreferencesKey

/** The key the address of the last Bluetooth reader is saved under. */
internal val deviceAddressKey = stringPreferencesKey("device_address")

package com.adyen.ipp.t2p.keymanagement.data.datasources.local

import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Preference keys for DUKPT-related data stored in DataStore.
 *
 * ## Stored Data
 *
 * - **ksnKey**: Last used KSN
 * - **pinKsnKey**: Last used PIN KSN
 */
internal object DataStoreDukptKeys {

    /**
     * Preference key for storing the last used Transaction DUKPT Key Serial Number.
     *
     * Value: hex string of the KSN
     */
    val ksnKey = stringPreferencesKey(name = "dukpt_ksn")

    /**
     * Preference key for storing the last used PIN Block DUKPT Key Serial Number.
     *
     * Value: hex string of the PIN KSN
     */
    val pinKsnKey = stringPreferencesKey(name = "dukpt_pin_ksn")
}

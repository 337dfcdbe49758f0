/*
 * Holds two DataStore preference keys, both typed as String, so the kiosk mode flag and the PIN
 * input alignment are read and written as strings.
 */
package com.adyen.ipp.common;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class PreferenceKeys {
    public static Preferences.Key<String> kioskModeEnabled = PreferencesKeys.stringKey("KIOSK_MODE_ENABLED");
    public static Preferences.Key<String> pinInputAlignment = PreferencesKeys.stringKey("PIN_INPUT_ALIGNMENT");
}

/*
 * Holds a public static DataStore Preferences.Key, sessionKey; the static block runs Loader.l and
 * then the native class setup.
 */
package com.adyen.ipp.maa;

import androidx.datastore.preferences.core.Preferences;

import valneren.Loader;

public abstract class PreferenceKeys {
    private static native void $ipp_maa$COI();

    public static Preferences.Key sessionKey;

    static {
        Loader.l(-968716306);
        $ipp_maa$COI();
    }
}

/*
 * Holds one static DataStore Preferences.Key, which the Java code never assigns. Class
 * initialization loads ipp_n, calls Loader.l and then runs $ipp_n$COI.
 */
package com.adyen.ipp.networking;

import androidx.datastore.preferences.core.Preferences;

import valneren.Loader;

public abstract class PreferenceKeys {
    static {
        System.loadLibrary("ipp_n");
        Loader.l(1126290983);
        $ipp_n$COI();
    }

    private static native void $ipp_n$COI();

    public static Preferences.Key preferenceKey;
}

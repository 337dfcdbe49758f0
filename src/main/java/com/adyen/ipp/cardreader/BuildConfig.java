package com.adyen.ipp.cardreader;

/**
 * The card-reader module's build flags. Like com.adyen.ipp.core.BuildConfig, their values are set
 * by the SDK's native core when the class loads; they are not written here.
 */
public final class BuildConfig {
    public static Boolean FEATURE_NYC1_COMMMUNICATION_TIMEOUT;

    private static native void $ipp_pcr$COI();

    static {
        $ipp_pcr$COI();
    }
}

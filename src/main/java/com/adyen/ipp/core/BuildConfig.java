package com.adyen.ipp.core;

import valneren.Loader;

public final class BuildConfig {
    public static String BUILD_TYPE;
    public static boolean DEBUG;
    public static Boolean FEATURE_SOFTPOSCONFIG;
    public static Boolean FEATURE_STORE_AND_FORWARD;
    public static String FLAVOR;
    public static String FLAVOR_crypto;
    public static String FLAVOR_environment;
    public static String FUNCTION_GROUP_SPEED;
    public static String IPP_PROCESS_NAME;
    public static String IPP_SDK_BUILD_TYPE;
    public static Boolean IS_ROBOTS;
    public static String LIBRARY_PACKAGE_NAME;

    private static native void $ipp_c$COI();

    static {
        System.loadLibrary("ipp_c");
        Loader.l(2132598333);
        $ipp_c$COI();
    }
}

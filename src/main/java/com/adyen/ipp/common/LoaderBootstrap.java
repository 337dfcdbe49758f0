/*
 * Abstract class holding two static fields. Its class initialization calls Loader.l and then the
 * native $ipp_pc$COI.
 */
package com.adyen.ipp.common;

import valneren.Loader;

public abstract class LoaderBootstrap {
    public static long initToken;
    public static int initCount;

    static {
        Loader.l(1775383703);
        $ipp_pc$COI();
    }

    private static native void $ipp_pc$COI();
}

/*
 * Holds one shared DateTimeFormatter in a public static field; no statement here assigns it, only
 * the native class setup runs.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

import java.time.format.DateTimeFormatter;

public abstract class DateFormats {
    private static native void $ipp_maa$COI();

    public static DateTimeFormatter formatter;

    static {
        Loader.l(-1493509487);
        $ipp_maa$COI();
    }
}

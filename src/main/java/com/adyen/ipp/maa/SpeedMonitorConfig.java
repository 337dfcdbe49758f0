/*
 * Holds an ArrayList of entries; the constructor passes the logger to native preparation, then
 * gives the instance and the resulting array to a finishing step.
 */
package com.adyen.ipp.maa;

import com.adyen.ipp.core.logging.api.Logger;

import valneren.Loader;

import java.util.ArrayList;

public final class SpeedMonitorConfig {
    private static native Object[] $ipp_maa$B5a983aaa(Logger logger);
    private static native void $ipp_maa$E5a983aaa(Object target, Object data);

    public ArrayList entries;

    static {
        Loader.l(-154804791);
    }

    public SpeedMonitorConfig(Logger logger) {
        Object[] data = $ipp_maa$B5a983aaa(logger);
        $ipp_maa$E5a983aaa(this, data);
    }
}

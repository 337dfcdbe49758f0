/*
 * A serializable scan result holding config, mode, level, retry count and timestamp, with native
 * equals, hashCode and toString and a native static a that takes a source result with a timestamp,
 * config and mask. Each constructor gives its arguments to its own native preparation step, then
 * passes the instance and array to the matching finishing step.
 */
package com.adyen.ipp.maa;

import valneren.Loader;
import valneren.Value;

import kotlinx.serialization.Serializable;

@Serializable
public final class ScanResult2 {
    private static native Object[] $ipp_maa$B2cae75b5(
        int seen,
        int level,
        long timestamp,
        ScanConfig config,
        ScanMode mode,
        int retryCount);
    private static native void $ipp_maa$E2cae75b5(Object instance, Object data);

    private static native Object[] $ipp_maa$B7ceb4dbc(
        int level,
        long timestamp,
        ScanConfig config,
        ScanMode mode,
        int retryCount);
    private static native void $ipp_maa$E7ceb4dbc(Object instance, Object data);

    private static native Object[] $ipp_maa$B9b23abd4(
        ScanConfig config,
        ScanMode mode,
        int level,
        int mask);
    private static native void $ipp_maa$E9b23abd4(Object instance, Object data);
    private static native void $ipp_maa$COI();

    public static native ScanResult2 a(
        ScanResult2 source,
        long timestamp,
        ScanConfig config,
        int mask);

    public static ScanResultCompanion Companion;
    public ScanConfig config;
    public ScanMode mode;
    public int level;
    public int retryCount;
    public long timestamp;

    static {
        Loader.l(-1858475453);
        $ipp_maa$COI();
    }

    public ScanResult2(
        int seen,
        int level,
        long timestamp,
        ScanConfig config,
        ScanMode mode,
        int retryCount) {
        Object[] data = $ipp_maa$B2cae75b5(seen, level, timestamp, config, mode, retryCount);
        $ipp_maa$E2cae75b5(this, data);
    }

    public ScanResult2(
        int level,
        long timestamp,
        ScanConfig config,
        ScanMode mode,
        int retryCount) {
        Object[] data = $ipp_maa$B7ceb4dbc(level, timestamp, config, mode, retryCount);
        $ipp_maa$E7ceb4dbc(this, data);
    }

    /**
     * The four-argument form runs three native steps in turn: its own preparation, then the
     * five-argument constructor's preparation and finishing, and last its own finishing step with
     * the first array.
     */
    public ScanResult2(
        ScanConfig config,
        ScanMode mode,
        int level,
        int mask) {
        this($ipp_maa$B9b23abd4(config, mode, level, mask));
    }

    // Passes the natively prepared arguments on to the five-argument constructor.
    private ScanResult2(Object[] data) {
        // The prepared array is read by index: data[1] is the int level, data[2] the long
        // timestamp, data[4] the config, data[5] the mode and data[6] the int retry count; indices
        // 0 and 3 are not read here.
        this(((Value) data[1]).i,
            ((Value) data[2]).j,
            (ScanConfig) data[4],
            (ScanMode) data[5],
            ((Value) data[6]).i);
        $ipp_maa$E9b23abd4(this, data);
    }

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();

    @Override
    public final native boolean equals(Object root);
}

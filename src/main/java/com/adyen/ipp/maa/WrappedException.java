/*
 * Checked exception whose public constructor sends the cause through a native step. The private
 * constructor then takes its super cause from that step's array and passes the array to a second
 * native step.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

public final class WrappedException extends Exception {
    private static native Object[] $ipp_maa$B1d9502b3(Throwable th);

    private static native void $ipp_maa$E1d9502b3(Object obj, Object obj2);

    static {
        Loader.l(-1904446898);
    }

    public WrappedException(Throwable cause) {
        this($ipp_maa$B1d9502b3(cause));
    }

    // The native part prepares the constructor arguments and completes initialisation afterwards.
    private WrappedException(Object[] os) {
        // os must hold at least three entries, with a Throwable or null at index 2, or this cast
        // or index fails.
        super((Throwable) os[2]);
        $ipp_maa$E1d9502b3(this, os);
    }
}

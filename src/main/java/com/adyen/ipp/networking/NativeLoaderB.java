/*
 * NativeLoaderBase subclass that only loads ipp_n during class initialization.
 */
package com.adyen.ipp.networking;

public final class NativeLoaderB extends NativeLoaderBase {
    static {
        System.loadLibrary("ipp_n");
    }
}

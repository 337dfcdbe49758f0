/*
 * Declares static native entry points served by the lce123a9189a2b0413587bdaa library. The static
 * block loads that library, calls Loader.l with a fixed value and then
 * $lce123a9189a2b0413587bdaa$COI, in that order, so the natives can only be used once the class
 * has initialized.
 */
package com.adyen.ipp.mobile;

import android.content.Context;
import android.content.res.AssetManager;

import com.whitecryption.annotation.FunctionGroup;

import java.lang.ref.WeakReference;

import valneren.Loader;

public class NativeBridge {
    static {
        System.loadLibrary("lce123a9189a2b0413587bdaa");
        Loader.l(-523535140);
        $lce123a9189a2b0413587bdaa$COI();
    }
    public static String LOG_TAG;
    /**
     * A WeakReference does not keep the AssetManager reachable. After collection, get() returns
     * null, so a reader must check it.
     */
    private static WeakReference<AssetManager> assetManagerRef;
    @FunctionGroup(name="security")
    private static native int l118f564f9e8860b11171bd94(String param);
    @FunctionGroup(name="security")
    private static native byte[] lfff3112ec5d3583fbdcc2263(String param);
    @FunctionGroup(name="security")
    public static native void l3e069129af6b301c2f18feb0(Context context);
    @FunctionGroup(name="security")
    private static native int lcc4633bead7a12af992c7bdb(String param, int val, int val2);

    private static native void $lce123a9189a2b0413587bdaa$COI();
    private static native void enableNative();
}

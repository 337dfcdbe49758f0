package com.adyen.ipp.mobile;

import android.content.Context;

/**
 * Entry to the secure PIN entry that SecureActivity hosts; like the activity, its work is done by
 * the native library.
 */
public final class SecurePin {
    private SecurePin() {}

    public static native void setAnimations(int enterAnimation, int exitAnimation, int popEnterAnimation, int popExitAnimation);

    public static native void enable(Context context);

    public static native void cancelPin();
}

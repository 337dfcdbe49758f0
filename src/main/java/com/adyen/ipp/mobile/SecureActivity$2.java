/*
 * A second Runnable bound to one SecureActivity, held in activity, with a native run body.
 */
package com.adyen.ipp.mobile;

import valneren.Loader;

class SecureActivity$2 implements Runnable {
    final SecureActivity activity;
    static {
        Loader.l(-1811477048);
    }
    SecureActivity$2(SecureActivity outer) { activity = outer; }
    @Override
    public native void run();
}

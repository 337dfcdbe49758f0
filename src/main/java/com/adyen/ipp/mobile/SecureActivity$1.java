/*
 * Runnable bound to one SecureActivity through self, whose run body is native.
 */
package com.adyen.ipp.mobile;

import valneren.Loader;

class SecureActivity$1 implements Runnable {
    final SecureActivity self;
    static {
        Loader.l(1227993255);
    }
    SecureActivity$1(SecureActivity activity) { self = activity; }
    @Override
    public native void run();
}

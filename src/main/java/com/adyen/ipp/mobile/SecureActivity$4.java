/*
 * DisplayManager listener bound to one SecureActivity through outer. The display added, changed
 * and removed callbacks each receive a display id, and all three run native code.
 */
package com.adyen.ipp.mobile;

import android.hardware.display.DisplayManager;

import valneren.Loader;

class SecureActivity$4 implements DisplayManager.DisplayListener {
    final SecureActivity outer;
    static {
        Loader.l(1793644386);
    }
    SecureActivity$4(SecureActivity outer) { this.outer = outer; }
    @Override
    public native void onDisplayAdded(int displayId);
    @Override
    public native void onDisplayChanged(int displayId);
    @Override
    public native void onDisplayRemoved(int displayId);
}

/*
 * System UI visibility listener tied to one SecureActivity through outer; each change of flags is
 * handled in native code.
 */
package com.adyen.ipp.mobile;

import android.view.View;

import valneren.Loader;

class SecureActivity$3 implements View.OnSystemUiVisibilityChangeListener {
    final SecureActivity outer;
    static {
        Loader.l(585101243);
    }
    SecureActivity$3(SecureActivity outer) { this.outer = outer; }
    @Override
    public native void onSystemUiVisibilityChange(int flags);
}

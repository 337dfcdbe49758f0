/*
 * Holds a start and an end float; the no-argument constructor runs a native builder with no
 * inputs, then passes its Object array with this instance to a second native call.
 */
package com.adyen.ipp.cardreader;

import valneren.Loader;

public final class FloatPair {
    public float startValue;
    public float endValue;

    static {
        Loader.l(-1472966861);
    }

    private static native Object[] $ipp_pcr$B22b61071();

    private static native void $ipp_pcr$E22b61071(Object holder, Object state);

    public FloatPair() {
        Object[] state = $ipp_pcr$B22b61071();
        $ipp_pcr$E22b61071(this, state);
    }
}

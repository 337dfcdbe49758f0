/*
 * A SpeedState with a public static instance field and native equals, hashCode and toString; its
 * level is produced natively, not passed in.
 */
package com.adyen.ipp.maa;

import valneren.Loader;
import valneren.Value;

public final class NormalSpeedState extends SpeedState {
    private static native Object[] $ipp_maa$B3cefaf08();
    private static native void $ipp_maa$E3cefaf08(Object instance, Object data);
    private static native void $ipp_maa$COI();

    public static NormalSpeedState instance;

    static {
        Loader.l(1274902335);
        $ipp_maa$COI();
    }

    /**
     * The no-argument constructor asks native code for the arguments; because this(...) must come
     * first, the call sits inside it and the private constructor reads the level from data[0].
     */
    public NormalSpeedState() {
        this($ipp_maa$B3cefaf08());
    }

    // Passes the natively prepared arguments on to the super constructor.
    private NormalSpeedState(Object[] data) {
        super(((Value) data[0]).i);
        // The finishing step gets the same array after SpeedState is constructed, so it can
        // complete the instance from the values used to build it.
        $ipp_maa$E3cefaf08(this, data);
    }

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();

    @Override
    public final native boolean equals(Object root);
}

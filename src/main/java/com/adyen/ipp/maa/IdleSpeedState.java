/*
 * A SpeedState with a public static instance field, whose level is not a constructor argument but
 * comes from native preparation.
 */
package com.adyen.ipp.maa;

import valneren.Loader;
import valneren.Value;

public final class IdleSpeedState extends SpeedState {
    private static native Object[] $ipp_maa$B3ea487a7();
    private static native void $ipp_maa$E3ea487a7(Object instance, Object data);
    private static native void $ipp_maa$COI();

    public static IdleSpeedState instance;

    static {
        Loader.l(-1499241855);
        $ipp_maa$COI();
    }

    /**
     * Java needs the this call first, so the native preparation runs inside its argument and the
     * private constructor unpacks the level from data[0] for SpeedState.
     */
    public IdleSpeedState() {
        this($ipp_maa$B3ea487a7());
    }

    // Passes the natively prepared arguments on to the super constructor.
    private IdleSpeedState(Object[] data) {
        super(((Value) data[0]).i);
        // The same array reaches the finishing step after SpeedState is built, so both native
        // steps see one set of values.
        $ipp_maa$E3ea487a7(this, data);
    }

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();

    @Override
    public final native boolean equals(Object root);
}

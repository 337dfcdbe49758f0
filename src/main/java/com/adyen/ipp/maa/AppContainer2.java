package com.adyen.ipp.maa;

import com.adyen.ipp.core.di.Container;

import valneren.Loader;
import valneren.Value;

import java.util.Set;

/**
 * Exposes one shared container through instance, set during static initialization rather than by
 * Java code.
 */
public final class AppContainer2 extends Container {
    private static native Object[] $ipp_maa$B388856b8();
    private static native void $ipp_maa$E388856b8(Object instance, Object data);
    private static native void $ipp_maa$COI();

    public static AppContainer2 instance;

    static {
        Loader.l(-976305158);
        $ipp_maa$COI();
    }

    public AppContainer2() {
        // Java requires this(...) to come first, so the native preparation runs inside its
        // argument.
        this($ipp_maa$B388856b8());
    }

    // Passes the natively prepared arguments on to the super constructor.
    private AppContainer2(Object[] data) {
        // The Set comes from data[2] and the two ints from data[0] and data[1].
        super(
            (Set) data[2],
            ((Value) data[0]).i,
            ((Value) data[1]).i);
        // Runs only after Container's constructor has returned.
        $ipp_maa$E388856b8(this, data);
    }
}

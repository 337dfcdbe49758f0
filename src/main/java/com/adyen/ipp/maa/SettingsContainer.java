package com.adyen.ipp.maa;

import com.adyen.ipp.core.di.Container;

import valneren.Loader;
import valneren.Value;

import java.util.Set;

/**
 * Exposes a shared container through instance, set during static initialization.
 */
public final class SettingsContainer extends Container {
    private static native Object[] $ipp_maa$B3bd5d8f4();
    private static native void $ipp_maa$E3bd5d8f4(Object instance, Object data);
    private static native void $ipp_maa$COI();

    public static SettingsContainer instance;

    static {
        Loader.l(787490122);
        $ipp_maa$COI();
    }

    public SettingsContainer() {
        // Java requires this(...) first, so the native preparation runs inside its argument.
        this($ipp_maa$B3bd5d8f4());
    }

    // Passes the natively prepared arguments on to the super constructor.
    private SettingsContainer(Object[] data) {
        // The Set is at data[2] and the ints at data[0] and data[1].
        super(
            (Set) data[2],
            ((Value) data[0]).i,
            ((Value) data[1]).i);
        // Runs only after Container's constructor has returned.
        $ipp_maa$E3bd5d8f4(this, data);
    }
}

/*
 * Holds two ArrayLists, threats and events; the constructor takes no arguments and leaves their
 * setup to a native preparation step and a finishing step.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

import java.util.ArrayList;

public final class ThreatBuffer {
    private static native Object[] $ipp_maa$B38eafb3f();
    private static native void $ipp_maa$E38eafb3f(Object instance, Object data);

    public ArrayList threats;
    public ArrayList events;

    static {
        Loader.l(-1837238096);
    }

    public ThreatBuffer() {
        Object[] data = $ipp_maa$B38eafb3f();
        $ipp_maa$E38eafb3f(this, data);
    }
}

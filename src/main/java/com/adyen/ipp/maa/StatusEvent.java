/*
 * Serializable event carrying a ScanResult2 state, which the native a() from ScanSettings2
 * returns. Both constructors leave the work to a pair of native steps.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

import kotlinx.serialization.Serializable;

@Serializable
public final class StatusEvent implements ScanSettings2 {
    /**
     * Static companion that supplies this class's serializer.
     */
    public static StatusCompanion Companion;
    public ScanResult2 state;

    @Override // com.adyen.ipp.maa.ScanSettings2
    public final native ScanResult2 a();

    @Override
    public final native boolean equals(Object obj);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();

    private static native Object[] $ipp_maa$B47b8eb88(ScanResult2 scanResult2);

    private static native Object[] $ipp_maa$B47b8f801(int i, ScanResult2 scanResult2);

    private static native void $ipp_maa$COI();

    private static native void $ipp_maa$E47b8eb88(Object obj, Object obj2);

    private static native void $ipp_maa$E47b8f801(Object obj, Object obj2);

    static {
        Loader.l(-1044867924);
        $ipp_maa$COI();
    }

    /**
     * This constructor takes an extra int before the state. Its arguments go through the 47b8f801
     * native pair rather than the pair the single-argument constructor uses.
     */
    public StatusEvent(int i, ScanResult2 state) {
        Object[] os = $ipp_maa$B47b8f801(i, state);
        $ipp_maa$E47b8f801(this, os);
    }

    /**
     * Used when only a state is given. The first native step's array is passed, with this
     * instance, to the second step.
     */
    public StatusEvent(ScanResult2 state) {
        Object[] os = $ipp_maa$B47b8eb88(state);
        $ipp_maa$E47b8eb88(this, os);
    }
}

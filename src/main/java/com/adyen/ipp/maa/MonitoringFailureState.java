/*
 * A SpeedState that carries a MonitoringError; unlike the idle and normal speed states it has no
 * static instance field, so each constructor call yields a separate object.
 */
package com.adyen.ipp.maa;

import com.adyen.ipp.maa.api.model.MonitoringError;

import valneren.Loader;
import valneren.Value;

public final class MonitoringFailureState extends SpeedState {
    private static native Object[] $ipp_maa$B9c13c1ef(MonitoringError error);
    private static native void $ipp_maa$E9c13c1ef(Object instance, Object data);

    public MonitoringError error;

    static {
        Loader.l(890368405);
    }

    /**
     * The error goes to native preparation first; the returned array supplies the int level at
     * data[0] for SpeedState, and the same array then goes with the instance to the finishing
     * step.
     */
    public MonitoringFailureState(MonitoringError error) {
        this($ipp_maa$B9c13c1ef(error));
    }

    // Passes the natively prepared arguments on to the super constructor.
    private MonitoringFailureState(Object[] data) {
        super(((Value) data[0]).i);
        $ipp_maa$E9c13c1ef(this, data);
    }

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();

    @Override
    public final native boolean equals(Object root);
}

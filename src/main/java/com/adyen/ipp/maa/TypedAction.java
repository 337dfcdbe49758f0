/*
 * A ThreatAction carrying an ActionType, with native equals, hashCode and toString.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

public final class TypedAction implements ThreatAction {
    private static native Object[] $ipp_maa$B5f2bf494(ActionType action);
    private static native void $ipp_maa$E5f2bf494(Object instance, Object data);

    public ActionType action;

    static {
        Loader.l(-953563326);
    }

    /**
     * The action goes to native preparation, and the instance with the resulting array then goes
     * to the finishing step; no Java statement assigns the action field.
     */
    public TypedAction(ActionType action) {
        Object[] data = $ipp_maa$B5f2bf494(action);
        $ipp_maa$E5f2bf494(this, data);
    }

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();

    @Override
    public final native boolean equals(Object root);
}

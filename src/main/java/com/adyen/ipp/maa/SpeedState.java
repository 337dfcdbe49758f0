/*
 * Abstract base of the speed states; its constructor sends the int level to native preparation,
 * then passes itself and the result to a finishing step.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

public abstract class SpeedState {

    private static native Object[] $ipp_maa$B405960ad(int level);
    private static native void $ipp_maa$E405960ad(Object instance, Object data);

    static {
        Loader.l(-513860820);
    }

    public SpeedState(int level) {
        Object[] data = $ipp_maa$B405960ad(level);
        $ipp_maa$E405960ad(this, data);
    }
}

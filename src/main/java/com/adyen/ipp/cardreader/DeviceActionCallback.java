/*
 * Binds a Device to a one-argument callback so it can run later as a no-argument Kotlin function.
 */
package com.adyen.ipp.cardreader;

import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.Device;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeviceActionCallback implements Function0 {
    public final Function1 callback;
    public final Device device;

    public DeviceActionCallback(Function1 callback, Device device) {
        this.callback = callback;
        this.device = device;
    }

    @Override
    public final Object invoke() {
        // The callback's result is discarded; Unit is always returned.
        this.callback.invoke(this.device);
        return Unit.INSTANCE;
    }
}

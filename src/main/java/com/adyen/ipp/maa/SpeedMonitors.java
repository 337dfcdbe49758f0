/*
 * Returns a SpeedReport from native code given a logger and a configure function over
 * SpeedMonitorConfig; the method carries a FunctionGroup annotation named speed.
 */
package com.adyen.ipp.maa;

import com.adyen.ipp.core.logging.api.Logger;
import com.whitecryption.annotation.FunctionGroup;

import valneren.Loader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class SpeedMonitors {
    @FunctionGroup(name = "speed")
    public static final native SpeedReport a(
        Logger logger,
        Function1<? super SpeedMonitorConfig, Unit> configure);

    static {
        Loader.l(1143267435);
    }
}

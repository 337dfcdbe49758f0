/*
 * Static native helpers over ZDefendThreat: one builds an AdyenThreat from it with a logger, two
 * strings and an AdyenThreatSeverity, one returns a String for it and one a boolean.
 */
package com.adyen.ipp.maa;

import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.maa.api.model.AdyenThreat;
import com.adyen.ipp.maa.api.model.AdyenThreatSeverity;
import com.prinevia.api.v5.ZDefendThreat;

import valneren.Loader;

public abstract class ThreatMapper {
    public static final native AdyenThreat a(
        ZDefendThreat threat,
        Logger logger,
        String signature,
        String context,
        AdyenThreatSeverity severity);
    public static final native String a(ZDefendThreat threat);
    public static final native boolean b(ZDefendThreat threat);

    static {
        Loader.l(673408195);
    }
}

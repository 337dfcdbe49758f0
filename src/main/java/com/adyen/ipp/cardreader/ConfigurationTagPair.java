/*
 * Pairs two ConfigurationTagEntry objects as left and right. Its constructor builds an Object
 * array from both entries through one native method, then applies it to this instance through a
 * second.
 */
package com.adyen.ipp.cardreader;

import valneren.Loader;

public final class ConfigurationTagPair {
    public ConfigurationTagEntry leftTag;
    public ConfigurationTagEntry rightTag;

    static {
        Loader.l(2103539368);
    }

    private static native Object[] $ipp_pcr$Bd44ba96c(ConfigurationTagEntry left, ConfigurationTagEntry right);

    private static native void $ipp_pcr$Ed44ba96c(Object holder, Object state);

    public ConfigurationTagPair(ConfigurationTagEntry left, ConfigurationTagEntry right) {
        Object[] state = $ipp_pcr$Bd44ba96c(left, right);
        $ipp_pcr$Ed44ba96c(this, state);
    }
}

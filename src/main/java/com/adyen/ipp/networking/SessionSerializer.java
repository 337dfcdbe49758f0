/*
 * kotlinx.serialization GeneratedSerializer in which childSerializers, deserialize, getDescriptor
 * and serialize are all native. The static block loads ipp_n, calls Loader.l and then $ipp_n$COI.
 */
package com.adyen.ipp.networking;

import valneren.Loader;

import kotlin.DeprecationLevel;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
public final class SessionSerializer implements GeneratedSerializer {
    /**
     * Neither static field is assigned in Java code; instance is public, so any code may replace
     * it.
     */
    public static SessionSerializer instance;
    private static SerialDescriptor descriptor;

    static {
        System.loadLibrary("ipp_n");
        Loader.l(-799684546);
        $ipp_n$COI();
    }

    private native static void $ipp_n$COI();

    @Override
    public final native KSerializer[] childSerializers();
    @Override
    public final native Object deserialize(Decoder decoder);
    @Override
    public final native SerialDescriptor getDescriptor();
    @Override
    public final native void serialize(Encoder encoder, Object value);
}

/*
 * A kotlinx.serialization GeneratedSerializer whose childSerializers, deserialize, getDescriptor
 * and serialize methods are all native. The static block loads ipp_n, calls Loader.l and then
 * $ipp_n$COI; the Java code does not assign instance or descriptor.
 */
package com.adyen.ipp.networking;

import valneren.Loader;

import kotlin.DeprecationLevel;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * With HIDDEN level, Kotlin source cannot reference this class directly, but Java and the
 * serialization runtime still can.
 */
@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
public final class ConfigSerializer implements GeneratedSerializer {
    static {
        System.loadLibrary("ipp_n");
        Loader.l(1130194920);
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

    public static ConfigSerializer instance;
    private static SerialDescriptor descriptor;
}

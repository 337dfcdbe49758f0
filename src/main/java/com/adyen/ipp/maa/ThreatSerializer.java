/*
 * Serializer object exposed through INSTANCE. All serializer methods are native, and the static
 * initializer calls Loader.l and then a native call.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

import kotlin.DeprecationLevel;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * The HIDDEN deprecation level means Kotlin code cannot reference this class, while Java can.
 */
@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
public final class ThreatSerializer implements GeneratedSerializer {
    public static ThreatSerializer INSTANCE;
    /**
     * The descriptor field is private, so getDescriptor is the only way to read it.
     */
    private static SerialDescriptor descriptor;

    @Override // kotlinx.serialization.DeserializationStrategy
    public final native Object deserialize(Decoder decoder);

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final native KSerializer[] childSerializers();

    /**
     * The value arrives as Object, so type mismatches are not caught when compiling.
     */
    @Override // kotlinx.serialization.SerializationStrategy
    public final native void serialize(Encoder encoder, Object obj);

    @Override // kotlinx.serialization.KSerializer
    public final native SerialDescriptor getDescriptor();

    private static native void $ipp_maa$COI();

    static {
        Loader.l(-352608986);
        $ipp_maa$COI();
    }
}

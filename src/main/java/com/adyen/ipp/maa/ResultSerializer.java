/*
 * Serializer object available through INSTANCE. Descriptor lookup, child serializers, encoding and
 * decoding are all native. The static initializer calls Loader.l and then a native call.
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
 * The HIDDEN deprecation level hides this class from Kotlin callers, while Java references still
 * compile.
 */
@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
public final class ResultSerializer implements GeneratedSerializer {
    public static ResultSerializer INSTANCE;
    /**
     * The descriptor field is private, so it can only be read through getDescriptor.
     */
    private static SerialDescriptor descriptor;

    /**
     * The decoded value comes back as Object, and the caller must cast it.
     */
    @Override // kotlinx.serialization.DeserializationStrategy
    public final native Object deserialize(Decoder decoder);

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final native KSerializer[] childSerializers();

    @Override // kotlinx.serialization.SerializationStrategy
    public final native void serialize(Encoder encoder, Object obj);

    @Override // kotlinx.serialization.KSerializer
    public final native SerialDescriptor getDescriptor();

    private static native void $ipp_maa$COI();

    static {
        Loader.l(-2037174232);
        $ipp_maa$COI();
    }
}

/*
 * Serializer object exposed through INSTANCE. All four serializer methods are native, and the
 * static initializer calls Loader.l and then a native call.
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
 * At the HIDDEN deprecation level this class cannot be referenced from Kotlin source, though Java
 * code can still use it.
 */
@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
public final class ListSerializer implements GeneratedSerializer {
    public static ListSerializer INSTANCE;
    /**
     * The descriptor field is private, so outside code reaches it only through getDescriptor.
     */
    private static SerialDescriptor descriptor;

    @Override // kotlinx.serialization.DeserializationStrategy
    public final native Object deserialize(Decoder decoder);

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final native KSerializer[] childSerializers();

    /**
     * serialize takes the value as Object, so a mismatched type is not caught by the compiler.
     */
    @Override // kotlinx.serialization.SerializationStrategy
    public final native void serialize(Encoder encoder, Object obj);

    @Override // kotlinx.serialization.KSerializer
    public final native SerialDescriptor getDescriptor();

    private static native void $ipp_maa$COI();

    static {
        Loader.l(-1549790057);
        $ipp_maa$COI();
    }
}

/*
 * Serializer object for a generated kotlinx class, reached through the static INSTANCE field.
 * getDescriptor, childSerializers, serialize and deserialize are all native. The static
 * initializer calls Loader.l and then runs a native call.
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
 * The HIDDEN deprecation level means Kotlin source cannot resolve this class, but Java code can
 * still reference it.
 */
@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
public final class AuthSerializer implements GeneratedSerializer {
    public static AuthSerializer INSTANCE;
    private static SerialDescriptor descriptor;

    /**
     * deserialize returns a plain Object, so callers cast it to the type they expect.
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
        Loader.l(-642985730);
        $ipp_maa$COI();
    }
}

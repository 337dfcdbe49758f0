/*
 * A kotlinx GeneratedSerializer whose descriptor, child serializers, encoding and decoding all run
 * natively; the hidden deprecation level keeps it from being called from Kotlin source.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

import kotlin.DeprecationLevel;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

@kotlin.Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "This synthesized declaration should not be used directly")
public final class ThreatEventSerializer implements GeneratedSerializer {
    /**
     * Per GeneratedSerializer, childSerializers gives one serializer per serialized property, in
     * descriptor order, so it must stay aligned with getDescriptor.
     */
    @Override
    public final native KSerializer[] childSerializers();
    @Override
    public final native SerialDescriptor getDescriptor();
    @Override
    public final native Object deserialize(Decoder decoder);
    @Override
    public final native void serialize(Encoder encoder, Object obj);
    private static native void $ipp_maa$COI();

    /**
     * The static instance and the private descriptor get no value from any Java statement here;
     * the static block runs Loader.l and then the native class setup.
     */
    public static ThreatEventSerializer instance;
    private static SerialDescriptor descriptor;

    static {
        Loader.l(691437653);
        $ipp_maa$COI();
    }
}

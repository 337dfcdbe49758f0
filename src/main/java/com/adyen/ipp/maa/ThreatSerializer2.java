/*
 * A kotlinx GeneratedSerializer with native descriptor, child serializers, serialize and
 * deserialize, hidden from Kotlin source by its deprecation level.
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
public final class ThreatSerializer2 implements GeneratedSerializer {
    @Override
    public final native KSerializer[] childSerializers();
    @Override
    public final native SerialDescriptor getDescriptor();
    /**
     * deserialize reads one value from the Decoder using the same descriptor that serialize writes
     * against, so both must agree on element order.
     */
    @Override
    public final native Object deserialize(Decoder decoder);
    @Override
    public final native void serialize(Encoder encoder, Object obj);
    private static native void $ipp_maa$COI();

    /**
     * Neither the static instance nor the private descriptor is assigned by Java here; the static
     * block runs Loader.l and then the native class setup.
     */
    public static ThreatSerializer2 instance;
    private static SerialDescriptor descriptor;

    static {
        Loader.l(1579215006);
        $ipp_maa$COI();
    }
}

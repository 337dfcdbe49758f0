/*
 * Converts SdkConfigurationResource to and from its four serialized fields by hand. Decoding reads
 * elements in whatever order the format gives them, records each one present as a bit in seen, and
 * hands those bits with the raw values to the class's constructor. Encoding always writes
 * maintenanceInterval and writes the other three only when they differ from their defaults or the
 * format asks for defaults.
 */
package com.adyen.ipp.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import com.adyen.ipp.api.internal.configuration.NexoResponseDataFormat

/**
 * The serializer of [SdkConfigurationResource]: maintenanceInterval is required, the other three
 * fields are optional and take their defaults (through the class's seen-fields constructor) when
 * absent.
 */
object SdkConfigurationResourceSerializer : KSerializer<SdkConfigurationResource> {
    @JvmField
    val serializer: KSerializer<SdkConfigurationResource> = this

    /**
     * Fetched again on every read from slot 3 of the class's lazySerializers, the slot that
     * matches element index 3.
     */
    @Suppress("UNCHECKED_CAST")
    private val formatSerializer: KSerializer<NexoResponseDataFormat>
        get() = SdkConfigurationResource.lazySerializers[3].value as KSerializer<NexoResponseDataFormat>

    /**
     * The element order fixes the indices 0 to 3 that deserialize and serialize use, so reordering
     * these lines would send values to the wrong fields.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.adyen.ipp.common.SdkConfigurationResource") {
        element<Boolean>("disableCardReaderPin", isOptional = true)
        element<Int>("maintenanceInterval")
        element<Int>("safMaxPendingCaptures", isOptional = true)
        element("nexoResponseDataFormat", NexoResponseDataFormat.serializer().descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): SdkConfigurationResource = decoder.decodeStructure(descriptor) {
        // Uses one bit per element index: 1, 2, 4 and 8 for indices 0 to 3. For input holding only
        // maintenanceInterval = 5, seen ends as 2, with pin false, saf 0 and format null.
        var seen = 0
        var pin = false
        var interval = 0
        var saf = 0
        var format: NexoResponseDataFormat? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { pin = decodeBooleanElement(descriptor, 0); seen = seen or 1 }
                1 -> { interval = decodeIntElement(descriptor, 1); seen = seen or 2 }
                2 -> { saf = decodeIntElement(descriptor, 2); seen = seen or 4 }
                3 -> { format = decodeSerializableElement(descriptor, 3, formatSerializer); seen = seen or 8 }
                else -> throw SerializationException("Unknown element index $index")
            }
        }
        SdkConfigurationResource(seen, pin, interval, saf, format)
    }

    override fun serialize(encoder: Encoder, value: SdkConfigurationResource) = encoder.encodeStructure(descriptor) {
        // Writes disableCardReaderPin only when it is true or the format encodes defaults, so
        // false is normally left out.
        if (shouldEncodeElementDefault(descriptor, 0) || value.disableCardReaderPin) {
            encodeBooleanElement(descriptor, 0, value.disableCardReaderPin)
        }
        encodeIntElement(descriptor, 1, value.maintenanceInterval)
        if (shouldEncodeElementDefault(descriptor, 2) || value.safMaxPendingCaptures != 0) {
            encodeIntElement(descriptor, 2, value.safMaxPendingCaptures)
        }
        // LEGACY is the value left out. A resource with LEGACY and saf 0 therefore encodes to just
        // maintenanceInterval and whichever pin value is written, unless defaults are encoded.
        if (shouldEncodeElementDefault(descriptor, 3) || value.nexoResponseDataFormat != NexoResponseDataFormat.LEGACY) {
            encodeSerializableElement(descriptor, 3, formatSerializer, value.nexoResponseDataFormat)
        }
    }
}

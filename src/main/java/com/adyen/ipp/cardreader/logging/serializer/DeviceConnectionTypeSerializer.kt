package com.adyen.ipp.cardreader.logging.serializer

import com.adyen.ipp.api.device.DeviceConnectionType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Custom serializer for DeviceConnectionType that writes the apiConnectionType value
 * and maps it back to the enum constant during deserialization.
 */
class DeviceConnectionTypeSerializer : KSerializer<DeviceConnectionType> {
    /**
     * Declared as a primitive string, so formats write the api value as plain text.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("DeviceConnectionType", PrimitiveKind.STRING)

    /**
     * Matching ignores case, so the upper-cased text from serialize reads back. If two entries
     * differ only by case, the first declared wins. An unmatched or empty value throws instead of
     * falling back to a default.
     */
    override fun deserialize(decoder: Decoder): DeviceConnectionType {
        val value = decoder.decodeString()
        // Case-insensitive matching on apiConnectionType property
        return DeviceConnectionType.entries.firstOrNull { connType ->
            connType.apiConnectionType.equals(value, ignoreCase = true)
        } ?: throw SerializationException(
            "Unknown DeviceConnectionType api value: '$value'",
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: DeviceConnectionType,
    ) {
        // Written as the upper-cased apiConnectionType
        encoder.encodeString(value.apiConnectionType.uppercase())
    }
}

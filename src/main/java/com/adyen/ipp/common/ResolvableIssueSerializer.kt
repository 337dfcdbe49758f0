/*
 * Reads and writes a ResolvableIssue as a structure of two strings: name at index 0 and message at
 * index 1. The descriptor is built once in init and shared by childSerializers, deserialize and
 * serialize. deserialize passes a bitmask of the fields it read to the ResolvableIssue
 * constructor, along with values that may be null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.common

import kotlin.DeprecationLevel

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
object ResolvableIssueSerializer : GeneratedSerializer<ResolvableIssue> {
    override val descriptor: SerialDescriptor

    init {
        val descriptor = PluginGeneratedSerialDescriptor(
            "com.adyen.ipp.diagnosis.attestation.ResolvableIssue",
            this, 2
        )
        // Both elements are required, and deserialize and serialize rely on the order in which
        // they are added here.
        descriptor.addElement("name", false)
        descriptor.addElement("message", false)
        this.descriptor = descriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): ResolvableIssue {
        val descriptor = descriptor
        val structure: CompositeDecoder = decoder.beginStructure(descriptor)
        var name: String?
        var message: String?
        // bit 0: name read, bit 1: message read
        var seen: Int
        // In sequential mode both elements arrive in index order, so the mask is set to 3.
        // Otherwise elements are read by index, in any order, until DECODE_DONE.
        if (structure.decodeSequentially()) {
            name = structure.decodeStringElement(descriptor, 0)
            message = structure.decodeStringElement(descriptor, 1)
            seen = 3
        } else {
            name = null
            message = null
            var reading = true
            seen = 0
            while (reading) {
                // An index other than 0 or 1 throws UnknownFieldException. A field missing from
                // the input leaves its bit clear, so reading only a name gives seen = 1 and a null
                // message.
                when (val index = structure.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        name = structure.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        message = structure.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        structure.endStructure(descriptor)
        return ResolvableIssue(seen, name, message)
    }

    override fun serialize(encoder: Encoder, value: ResolvableIssue) {
        val descriptor = descriptor
        val structure: CompositeEncoder = encoder.beginStructure(descriptor)
        // Both strings are always written, in the same index order that deserialize expects.
        structure.encodeStringElement(descriptor, 0, value.name)
        structure.encodeStringElement(descriptor, 1, value.message)
        structure.endStructure(descriptor)
    }
}

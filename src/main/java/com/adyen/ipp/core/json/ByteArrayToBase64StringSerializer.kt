/*
 * Serializes ByteArray values for kotlinx.serialization through native methods. The companion's
 * init loads ipp_c when the class is initialized, so the library is present before each instance's
 * init makes its two native setup calls.
 */
package com.adyen.ipp.core.json

import valneren.Loader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class ByteArrayToBase64StringSerializer : KSerializer<ByteArray> {

    init {
        val state = `$ipp_c$Ba778bb59`()
        `$ipp_c$Ea778bb59`(this, state)
    }

    companion object {

        init {
            System.loadLibrary("ipp_c")
            Loader.l(1379266461)
        }

        @JvmStatic
        private external fun `$ipp_c$Ba778bb59`(): Array<Any?>

        @JvmStatic
        private external fun `$ipp_c$Ea778bb59`(instance: Any?, state: Any?)
    }

    /**
     * This lateinit property is never assigned in Kotlin, so reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var descriptor: SerialDescriptor

    external override fun serialize(encoder: Encoder, value: ByteArray)

    external override fun deserialize(decoder: Decoder): ByteArray
}

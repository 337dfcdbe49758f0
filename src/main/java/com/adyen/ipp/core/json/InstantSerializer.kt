/*
 * Serializes java.time.Instant for kotlinx.serialization through native methods. The companion's
 * init loads ipp_c when the class initializes, ahead of any constructor.
 */
package com.adyen.ipp.core.json

import valneren.Loader

import java.time.Instant

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class InstantSerializer : KSerializer<Instant> {

    init {
        // Fetches a state array natively, then passes it with this instance to the second native
        // call; the second call depends on the first call's result, so their order is fixed.
        val state = `$ipp_c$B2d06858e`()
        `$ipp_c$E2d06858e`(this, state)
    }

    companion object {

        init {
            System.loadLibrary("ipp_c")
            Loader.l(-1003895513)
        }

        @JvmStatic
        private external fun `$ipp_c$B2d06858e`(): Array<Any?>

        @JvmStatic
        private external fun `$ipp_c$E2d06858e`(instance: Any?, state: Any?)
    }

    override lateinit var descriptor: SerialDescriptor

    external override fun serialize(encoder: Encoder, value: Instant)

    external override fun deserialize(decoder: Decoder): Instant
}

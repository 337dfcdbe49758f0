/*
 * Serializes java.time.LocalDate for kotlinx.serialization through native methods and keeps a
 * DateTimeFormatter beside the descriptor. The companion loads ipp_c before any instance's init
 * makes its two native setup calls.
 */
package com.adyen.ipp.core.json

import valneren.Loader

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class LocalDateSerializer : KSerializer<LocalDate> {

    init {
        val state = `$ipp_c$B4175a126`()
        `$ipp_c$E4175a126`(this, state)
    }

    companion object {

        init {
            System.loadLibrary("ipp_c")
            Loader.l(1257122103)
        }

        @JvmStatic
        private external fun `$ipp_c$B4175a126`(): Array<Any?>

        @JvmStatic
        private external fun `$ipp_c$E4175a126`(instance: Any?, state: Any?)
    }

    /**
     * This public lateinit formatter is never assigned in Kotlin, so any read before it is set
     * throws UninitializedPropertyAccessException.
     */
    lateinit var formatter: DateTimeFormatter

    override lateinit var descriptor: SerialDescriptor

    external override fun serialize(encoder: Encoder, value: LocalDate)

    external override fun deserialize(decoder: Decoder): LocalDate
}

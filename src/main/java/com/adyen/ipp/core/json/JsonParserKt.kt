@file:JvmName("JsonParserKt")

package com.adyen.ipp.core.json

import valneren.Loader

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

// Builder block for the shared Json instance.
external fun a(builder: JsonBuilder)

/**
 * Exposes the native builder block as a function reference that can be passed to Json { }
 * configuration.
 */
private fun createJsonConfigurer(): (JsonBuilder) -> Unit = ::a

/**
 * Reading this before it is assigned throws.
 */
lateinit var adyenJson: Json

// Loads the native library and runs its initializer when this file's class is initialized.
private val nativeInit: Unit = run {
    System.loadLibrary("ipp_c")
    Loader.l(-1702123477)
    `$ipp_c$COI`()
}

private external fun `$ipp_c$COI`()

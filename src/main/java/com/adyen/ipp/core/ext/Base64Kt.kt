/*
 * Extension functions converting between plain strings, bytes and the Base64 wrapper. The
 * as-functions only wrap or unwrap text without encoding, while the encode and decode functions
 * run the coder of the chosen Base64Type.
 */
@file:OptIn(ExperimentalEncodingApi::class)

package com.adyen.ipp.core.ext

import java.nio.charset.Charset
import kotlin.io.encoding.ExperimentalEncodingApi

fun String.asBase64() = Base64(this)

/**
 * Wraps the bytes read as text in the charset, not their Base64 encoding.
 */
fun ByteArray.asBase64(charset: Charset = Charsets.UTF_8) = toString(charset).asBase64()

fun Base64.asByteArray(charset: Charset = Charsets.UTF_8) = value.toByteArray(charset)

fun Base64.asString() = value

fun Base64.decodeToByteArray(type: Base64Type = Base64Type.Default) = type.coder.decode(value)

fun Base64.decodeToString(
    type: Base64Type = Base64Type.Default,
    charset: Charset = Charsets.UTF_8
) = decodeToByteArray(type).toString(charset)

fun String.encodeToBase64(
    type: Base64Type = Base64Type.Default,
    charset: Charset = Charsets.UTF_8
) = type.coder.encode(toByteArray(charset)).asBase64()

fun ByteArray.encodeToBase64(type: Base64Type = Base64Type.Default) =
    type.coder.encode(this).asBase64()

/**
 * Tries the standard alphabet first and falls back to URL-safe when decoding throws; input that is
 * invalid for both throws from the second attempt.
 */
fun Base64.safeDecodeToByteArray() = try {
    decodeToByteArray(Base64Type.Default)
} catch (e: IllegalArgumentException) {
    decodeToByteArray(Base64Type.UrlSafe)
}

fun Base64.safeDecodeToString(charset: Charset = Charsets.UTF_8) =
    safeDecodeToByteArray().toString(charset)

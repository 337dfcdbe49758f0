/*
 * Encodes an Int big-endian in one to three bytes depending on its size; for example 0x1234 gives
 * 0x12, 0x34.
 */
package com.adyen.ipp.core.ext

internal fun Int.toVariableByteArray() = when {
    this < 0x100 -> byteArrayOf(toByte())
    this < 0x10000 -> byteArrayOf(
        ((this shr 8) and 0xFF).toByte(),
        (this and 0xFF).toByte()
    )
    else -> byteArrayOf(
        ((this shr 16) and 0xFF).toByte(),
        ((this shr 8) and 0xFF).toByte(),
        (this and 0xFF).toByte()
    )
}

package com.adyen.ipp.cardreader.device.mirivo

/**
 * The user-interface codes the reader reports through its EMV listener; a code not listed here is
 * UNKNOWN.
 */
enum class MirivoReaderUICode(val code: Int) {
    UNKNOWN(-1),
}

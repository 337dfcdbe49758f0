package com.adyen.ipp.cardreader

/**
 * The result sounds the reader plays itself, by the code sent to it.
 */
enum class SoundCode(val code: Byte) {
    APPROVED(1),
    DECLINED(2),
    CANCELLED(3),
}

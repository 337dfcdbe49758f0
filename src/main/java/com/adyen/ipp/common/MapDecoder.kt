package com.adyen.ipp.common

/**
 * Turns a decoded map into a [ParsedResponse]; JsonMapParser is one (native).
 */
interface MapDecoder {
    fun decode(map: Map<*, *>): ParsedResponse
}

package com.adyen.ipp.common

/**
 * What a [MapDecoder] makes of a map (native).
 */
interface ParsedResponse

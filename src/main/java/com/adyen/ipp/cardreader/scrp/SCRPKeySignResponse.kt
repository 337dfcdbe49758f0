package com.adyen.ipp.cardreader.scrp

/**
 * The key signature the reader returns over the secure channel; the native core reads its parts.
 */
interface SCRPKeySignResponse

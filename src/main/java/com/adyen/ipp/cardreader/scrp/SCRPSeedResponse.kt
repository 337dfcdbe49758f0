package com.adyen.ipp.cardreader.scrp

/**
 * The seed the reader returns over the secure channel; the native core reads its parts.
 */
interface SCRPSeedResponse

package com.adyen.ipp.cardreader.scrp

/**
 * The keys the reader returns from mutual authentication over the secure channel; the native core
 * reads them.
 */
interface SCRPAuthenticationKeysResponse

/*
 * Selects one of the standard library's Base64 coders for the encode and decode extensions.
 */
package com.adyen.ipp.core.ext

import kotlin.io.encoding.ExperimentalEncodingApi

@OptIn(ExperimentalEncodingApi::class)
sealed class Base64Type(
    internal val coder: kotlin.io.encoding.Base64) {
    /**
     * Writes padding when encoding and accepts it present or absent when decoding.
     */
    object Default : Base64Type(
        kotlin.io.encoding.Base64.Default.withPadding(
            kotlin.io.encoding.Base64.PaddingOption.PRESENT_OPTIONAL
        )
    )

    /**
     * Omits padding when encoding and rejects padded input when decoding.
     */
    object UrlSafe : Base64Type(
        kotlin.io.encoding.Base64.UrlSafe.withPadding(kotlin.io.encoding.Base64.PaddingOption.ABSENT)
    )

    @OptIn(ExperimentalEncodingApi::class)
    object Mime : Base64Type(kotlin.io.encoding.Base64.Mime)

    @OptIn(ExperimentalEncodingApi::class)
    object Pem : Base64Type(kotlin.io.encoding.Base64.Pem)
}

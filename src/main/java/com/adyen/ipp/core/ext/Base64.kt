/*
 * Marks a string as Base64 text; the constructor does no validation.
 */
package com.adyen.ipp.core.ext

@JvmInline
value class Base64 internal constructor(val value: String = "")

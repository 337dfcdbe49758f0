package com.adyen.ipp.common

/**
 * The text of a failed DI lookup, as the common providers build it.
 */
object DiMessages {
    /** [prefix], the Kotlin class of [type], then [suffix]. */
    @JvmStatic
    fun withClassName(type: Class<*>, prefix: StringBuilder, suffix: String): String =
        prefix.append(type.kotlin).append(suffix).toString()
}

/*
 * Formatter for second-precision date-times with a numeric zone offset such as +0000.
 */
@file:JvmName("DeviceMutualAuthUseCaseKt")

package com.adyen.ipp.cardreader.scrp.mutualauth

import java.time.format.DateTimeFormatter

internal val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")

package com.adyen.ipp.cardreader.device.prepare

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Maximum time given to prepare a device. */
internal val preparationTimeout = 90.toDuration(DurationUnit.SECONDS)

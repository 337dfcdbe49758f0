package com.adyen.ipp.api

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Default timeout of 30 seconds.
 */
public val defaultTimeout: Duration = 30.toDuration(DurationUnit.SECONDS)

package com.adyen.ipp.common

import com.adyen.ipp.core.android.SystemTime
import com.adyen.ipp.core.logging.api.Logger
import kotlinx.serialization.json.Json

/**
 * This class has no body, so every PosEventMarker member must have a default.
 */
public class SystemTimeProvider(
    val systemTime: SystemTime,
    val jsonParser: Json,
    val logger: Logger,
) : PosEventMarker

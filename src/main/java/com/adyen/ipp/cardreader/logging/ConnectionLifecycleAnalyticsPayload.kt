package com.adyen.ipp.cardreader.logging

/**
 * Common type for all device lifecycle analytics event payloads.
 */
internal sealed interface ConnectionLifecycleAnalyticsPayload

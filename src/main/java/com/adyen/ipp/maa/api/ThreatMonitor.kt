package com.adyen.ipp.maa.api

/**
 * Watches the device for threats while the SDK runs.
 */
interface ThreatMonitor

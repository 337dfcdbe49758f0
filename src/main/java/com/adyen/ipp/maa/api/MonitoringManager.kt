package com.adyen.ipp.maa.api

/**
 * The SDK's monitoring and attestation, started when the service is created.
 */
interface MonitoringManager

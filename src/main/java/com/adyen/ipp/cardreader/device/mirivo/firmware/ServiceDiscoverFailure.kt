package com.adyen.ipp.cardreader.device.mirivo.firmware

import kotlinx.coroutines.CancellationException

/**
 * The DFU connection lost the chip while discovering its services; it cancels the update's
 * producer so that the update may be retried.
 */
class ServiceDiscoverFailure : CancellationException("Service discovery failed")

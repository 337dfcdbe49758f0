package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.mirivo.firmware.ServiceDiscoverFailure
import kotlinx.coroutines.flow.FlowCollector

// Retries a flow up to three times after a service discovery failure.
internal val serviceDiscoverRetryPredicate: suspend FlowCollector<*>.(Throwable, Long) -> Boolean = { error, attempt ->
    error is ServiceDiscoverFailure && attempt < 3
}

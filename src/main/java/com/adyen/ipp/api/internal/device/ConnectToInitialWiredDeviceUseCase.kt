package com.adyen.ipp.api.internal.device

/**
 * Connects the reader and docks already plugged in when the SDK starts.
 */
interface ConnectToInitialWiredDeviceUseCase {
    operator fun invoke()
}

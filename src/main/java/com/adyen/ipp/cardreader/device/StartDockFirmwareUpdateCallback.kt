package com.adyen.ipp.cardreader.device

/**
 * Feeds each dock firmware update step the service reports into the client's flow: the same
 * callback as the reader's firmware update.
 */
internal typealias StartDockFirmwareUpdateCallback = StartFirmwareUpdateCallback

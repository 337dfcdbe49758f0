package com.adyen.ipp.cardreader.device.firmware

/**
 * Progress of a dock firmware update; [Step] names where it stands.
 */
internal sealed interface UpdateProgressEvent {
    enum class Step { DOWNLOADING }
}

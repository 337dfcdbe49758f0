package com.adyen.ipp.cardreader.device.mirivo.firmware

import com.adyen.ipp.networking.api.model.ApiError

/**
 * Why the backend did not hand over a firmware file: the secure channel refused to authenticate,
 * or another API error.
 */
sealed class FirmwareDownloadError : Exception() {
    class FirmwareAuthError(val authenticationError: Throwable) : FirmwareDownloadError()
    class FirmwareApiError(val apiError: ApiError) : FirmwareDownloadError()
}

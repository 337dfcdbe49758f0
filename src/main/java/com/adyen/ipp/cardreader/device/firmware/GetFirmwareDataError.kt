/*
 * Failures of getFirmwareData: no file was downloaded, or merging threw an IOException.
 */
package com.adyen.ipp.cardreader.device.firmware

import java.io.IOException

internal sealed interface GetFirmwareDataError {
    data object FileDownloadFailed : GetFirmwareDataError
    data class FileMergingError(val exception: IOException) : GetFirmwareDataError
}

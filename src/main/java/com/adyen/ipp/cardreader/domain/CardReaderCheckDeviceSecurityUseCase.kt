package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.cardreader.device.prepare.DevicePrepConfigType
import com.github.michaelbull.result.Result

/**
 * Use case interface for verifying the security status of a card reader device.
 *
 * Returns IppCallbackError for structured error handling.
 *
 * @see MirivoCardReader
 * @see DevicePrepConfigType
 * @see com.github.michaelbull.result.Result
 */
internal interface CardReaderCheckDeviceSecurityUseCase {

    /**
     * Runs the authentication steps on the reader; Unit on success, otherwise an IppCallbackError.
     */
    suspend fun checkDeviceSecurity(
        cardReader: MirivoCardReader,
        deviceConfigurationType: DevicePrepConfigType
    ): Result<Unit, IppCallbackError>
}

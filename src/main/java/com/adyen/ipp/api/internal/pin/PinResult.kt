package com.adyen.ipp.api.internal.pin

import com.adyen.ipp.api.internal.ui.PinResponse

/**
 * What the PIN screen returns: its status code and, for [PinResultStatus.Data], the PIN data.
 */
internal data class PinResult(val status: Int, val data: ByteArray?) : PinResponse

/**
 * The status that [PinResult.status] codes; an unknown code is a [PinResultStatus.Error.GenericError].
 */
internal val PinResult.pinResultStatus: PinResultStatus
    get() = PIN_RESULT_STATUSES.firstOrNull { it.value == status } ?: PinResultStatus.Error.GenericError

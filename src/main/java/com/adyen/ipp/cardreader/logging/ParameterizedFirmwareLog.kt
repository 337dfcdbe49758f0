/*
 * Wraps a caller-supplied level and description as a remote log filed under a fixed
 * firmware-update category.
 */
package com.adyen.ipp.cardreader.logging

import com.adyen.ipp.core.logging.api.LogLevel

internal data class ParameterizedFirmwareLog(
    val logLevel: LogLevel,
    override val description: String
) : ParameterizedLog(logLevel) {

    override val category: String = "ParameterizedFirmwareUpdate"
}

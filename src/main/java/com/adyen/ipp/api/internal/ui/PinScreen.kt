@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.api.internal.ui

import kotlin.time.Duration

/**
 * A payment interface's PIN entry screen: shows the PIN pad for [PinUiConfig] and returns what
 * was entered, or null, within [timeout].
 */
interface PinScreen {
    suspend fun show(config: PinUiConfig, timeout: Duration): Any?
}

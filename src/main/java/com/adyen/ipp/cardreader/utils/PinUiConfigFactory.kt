@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader.utils

import com.adyen.ipp.api.internal.payment.model.AdyenAmount
import com.adyen.ipp.cardreader.crypto.PinUiConfig
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Builds the configuration of the reader's PIN entry screen for a payment. Declared in the
 * compiled form its native implementation overrides: the suspend call with its continuation,
 * returning the configuration or the suspension marker.
 */
internal interface PinUiConfigFactory {
    fun a(showMpos: Boolean, enableDigitalCommerce: Boolean, payment: AdyenAmount?, attempt: Int, continuation: ContinuationImpl): Any?

    /** The PIN entry on the reader itself: typed on its secure keypad, no texts of the app's. */
    fun createDevicePinUiConfig(): PinUiConfig = PinUiConfig(secureInput = true, readerStatusMessage = "", merchantPinPrompt = "")
}

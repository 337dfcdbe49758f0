package com.adyen.ipp.ui

import androidx.compose.runtime.staticCompositionLocalOf
import com.adyen.ipp.core.logging.api.Logger

/** The SDK's logger for the payment screens; PaymentActivity provides it. */
val LocalLogger = staticCompositionLocalOf<Logger> { error("No Logger provided") }

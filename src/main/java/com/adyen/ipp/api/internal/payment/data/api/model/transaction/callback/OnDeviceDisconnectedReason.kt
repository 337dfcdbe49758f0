package com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback

import kotlinx.serialization.Serializable

/**
 * Why the card reader went away during a transaction.
 */
@Serializable
enum class OnDeviceDisconnectedReason { TIMEOUT, ERROR }

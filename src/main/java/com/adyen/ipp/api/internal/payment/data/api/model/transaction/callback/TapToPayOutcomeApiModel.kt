package com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback

import kotlinx.serialization.Serializable

/**
 * The kernel outcome that may travel with a Tap to Pay online-processing callback.
 */
@Serializable
class TapToPayOutcomeApiModel

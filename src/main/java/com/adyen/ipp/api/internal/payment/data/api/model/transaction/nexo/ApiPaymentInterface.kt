package com.adyen.ipp.api.internal.payment.data.api.model.transaction.nexo

import kotlinx.serialization.Serializable

/**
 * The payment interface a transaction is started on, as the backend names it.
 */
@Serializable
internal class ApiPaymentInterface
